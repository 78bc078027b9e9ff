package de.obvitix.lookup2.parsers.api.rich;

import java.util.List;

/**
 * Specification of the order in which child elements of a container may occur: a template leaf,
 * a quantifier (optional, multiple, multiple-optional) over one inner pattern, or an operator
 * (sequence, any order, or) over several inner patterns.
 */
public interface L2PositionPattern {

	/**
	 * A building block of a position pattern: an {@link Operator} or a {@link Quantifier}.
	 */
	interface L2PositionPatternConstruct {
	}

	enum Operator implements L2PositionPatternConstruct {
		SEQUENCE, ANY_ORDER, OR
	}

	enum Quantifier implements L2PositionPatternConstruct {
		OPTIONAL, MULTIPLE, MULTIPLE_OPTIONAL
	}

	/**
	 * Returns the operator or quantifier of this pattern, null for a template leaf.
	 */
	L2PositionPatternConstruct getPatternConstruct();

	/**
	 * Returns the template of a leaf pattern, null otherwise.
	 */
	L2RichElementTpl<?> getTemplate();

	/**
	 * One entry under a quantifier, several under an operator, as the type description sets out.
	 */
	L2PositionPattern[] getInnerPatterns();

	boolean hasSpecificationForm();

	/**
	 * Returns the index at which a new child of the given template is inserted into the parent,
	 * -1 if the pattern allows no (further) child of that template.
	 */
	int getNextChildPosition(L2RichParentElement<?> parentElement, L2RichElementTpl<?> newChildTemplate);

	boolean containsTemplate(L2RichElementTpl<?> template);

	void setSupersededPositionPattern(L2PositionPattern supersededPattern);

	/**
	 * Returns all templates of this pattern and its inner patterns.
	 */
	List<L2RichElementTpl<?>> getAllTemplates();
}
