package de.obvitix.lookup2.parsers.api;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;

/**
 * Command stack providing more information about its content
 *
 */
public interface L2CommandStack extends CommandStack
	{
	/**
	 * Returns the list of all commands that were executed at least once.
	 * If a command was undone its previous position in the list is maintained.
	 * The list is not sorted chronologically.
	 * The list is a copy of the original, but the elements are the same.
	 * 
	 * @return list of commands that were executed at least once
	 */
	public List<Command>		getHistoryOfAllExecutedCommands();

	/**
	 * Returns list of all commands that were executed at least once and that were not undone.
	 * The list is not sorted chronologically.
	 * The list is a copy of the original, but the elements are the same.
	 * 
	 * @return list of commands that were executed at least once, not parent commands
	 */
	public List<Command>		getExecutedAndNotUndoneCommands();

	/**
	 * Returns a copy of a current command stack list containing all stacked commands.
	 * The list is a copy of the original, but the elements are the same.
	 * @return list of all commands, not parent commands
	 */
	public List<Command>		getAllCommands();

	/**
	 * Returns a copy of a current undone list with all fully undone commands. To get a fully undone command here
	 * all children of a command need also be undone.
	 * The list is a copy of the original, but the elements are the same.
	 * @return list of fully undone commands
	 */
	public List<Command>		getAllUndoneCommands();

	/**
	 * @return true if list of history of all executed commands is empty, false otherwise.
	 */
	public boolean				isEmpty();
	}
