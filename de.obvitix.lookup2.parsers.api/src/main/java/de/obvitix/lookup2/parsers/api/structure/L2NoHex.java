package de.obvitix.lookup2.parsers.api.structure;

/**
 * The interface {@link L2NoHex} can be used on an {@link L2Element}. If it is placed as interface
 * the data of the element's chunk won't be presented as hex in the tree's hex view.
 * 
 */
public interface L2NoHex
{
}
