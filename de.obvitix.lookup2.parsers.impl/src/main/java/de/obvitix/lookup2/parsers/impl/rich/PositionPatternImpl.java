/*
 * Decides whether a parent's list of child elements fits a tree of position rules, and where a new
 * child should be inserted. Rules are built with the static factories and are immutable except for
 * the superseded link. Leaves name one element template, quantifiers wrap exactly one leaf, and
 * operators (sequence, any order, or) hold at least two inner rules. Every constructor validates
 * the shape through hasSpecificationForm. Matching walks the children left to right with one
 * shared int[1] cursor and writes the first failure text into slot 0 of a caller-supplied String
 * array.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.rich.L2PositionPattern;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Positions-Pattern für Kind-Elemente, aufgebaut aus Templates, Quantoren (opt, mult, mult_opt)
 * und Operatoren (seq, any, or).
 */ 
public class PositionPatternImpl implements L2PositionPattern {
	
		/**
		 * Message keys passed to Messages.getString; the number in each name is how many format
		 * arguments the calls below supply (title and id of the expected template, plus title and
		 * id of the actual template for the 4-argument key).
		 */
		public static final String MESSAGE_MATCHES_FAILED___TEMPLATE___4_ARGS = "MESSAGE_MATCHES_FAILED___TEMPLATE___4_ARGS";
		public static final String MESSAGE_MATCHES_FAILED___MISSING_ELEMENTS___2_ARGS = "MESSAGE_MATCHES_FAILED___MISSING_ELEMENTS___2_ARGS";
		public static final String MESSAGE_MATCHES_FAILED___TOO_MANY_ELEMENTS___2_ARGS = "MESSAGE_MATCHES_FAILED___TOO_MANY_ELEMENTS___2_ARGS";

		/**
		 * Prüft, ob das Pattern (rekursiv) eine gültige Spezifikationsform hat.
		 * 
		 * @param pattern ein Pattern
		 * @return {@code true}, wenn die Form gültig ist, {@code false} - sonst.
		 */
		private static boolean hasSpecificationForm(L2PositionPattern pattern) {
			
			// A null construct marks a leaf template, which is always well formed; the other cases
			// read getInnerPatterns without a null check because only leaves have no inner
			// patterns.
			L2PositionPatternConstruct construct;
			if ((construct = pattern.getPatternConstruct()) == null) { // template
				return true;
			}
			
			switch (construct) {
				case Operator.SEQUENCE: {
					// keine verschachtelten Operatoren außer OR in inneren Patterns, die selbst kein OR sind
					if(Arrays.stream(pattern.getInnerPatterns()).anyMatch((L2PositionPattern innerPattern)->{
						// Only inner non-OR patterns that have inner patterns are inspected, and
						// they may hold OR but no other operator, so seq(a, seq(b, any(c, d))) is
						// rejected while seq(a, or(seq(b, c), d)) passes this test.
						return innerPattern.getInnerPatterns() != null && !(innerPattern.getPatternConstruct() == Operator.OR) &&
								Arrays.stream(innerPattern.getInnerPatterns()).anyMatch((L2PositionPattern innerInnerPattern)->{
							L2PositionPatternConstruct patternConstruct;
							if ((patternConstruct = innerInnerPattern.getPatternConstruct()) instanceof Operator) {
								Operator operator;
								if ((operator = (Operator)patternConstruct) != Operator.OR) {
									return true;
								}
							}
							return false;
						});
					})) {
						return false;
					}
					// -> nicht ausschließlich Sequenzen
					if(Arrays.stream(pattern.getInnerPatterns()).allMatch((L2PositionPattern innerPattern)->innerPattern.getPatternConstruct() == Operator.SEQUENCE)) {
						return false;
					}
					//	-> rekursiv jedes Pattern darin geprüft
					if (Arrays.stream(pattern.getInnerPatterns()).anyMatch((L2PositionPattern innerPattern)-> { return !hasSpecificationForm(innerPattern); })) {
						return false;
					}
					break;
				}
				case Operator.ANY_ORDER: {
					// any_order: keine Operatoren als innere Patterns
					if(Arrays.stream(pattern.getInnerPatterns()).anyMatch((L2PositionPattern innerPattern)->{
						// -> rekursiv jedes Pattern darin geprüft
						return innerPattern.getPatternConstruct() instanceof Operator || !hasSpecificationForm(innerPattern);
					})) {
						return false;
					}
					break;
				}
				case Operator.OR: {
					// -> rekursiv jedes Pattern darin geprüft
					if (Arrays.stream(pattern.getInnerPatterns()).anyMatch((L2PositionPattern innerPattern)-> { return !hasSpecificationForm(innerPattern); })) {
						return false;
					}
					break;
				}
				case Quantifier.OPTIONAL:
				case Quantifier.MULTIPLE:
				case Quantifier.MULTIPLE_OPTIONAL: 
				{
					// quantifier: inneres Pattern muss ein Template sein
					L2PositionPattern innerPattern;
					// A quantifier may wrap only a bare template, so opt(seq(a, b)) fails here and
					// its constructor throws IllegalArgumentException.
					if ((innerPattern = pattern.getInnerPatterns()[0]).getTemplate() == null || 
							innerPattern.getPatternConstruct() != null ||
							!hasSpecificationForm(innerPattern)) {
						return false;
					}
					break;
				}
				default: {}
			}
			
			return true;
		}
		
		/**
		 * Überprüft, ob die Liste von Kind-Elementen des besitzenden Elements der vorgegebenen Spezifikation (pattern) entspricht.
		 * 
		 * @param pattern Beziehung mit formal definierten IDs von Typen von bestimmten Kind-Elementen in bestimmter Reihenfolge
		 * @param children Liste von Kind-Elementen
		 * @param outputErrorMessage nimmt an Index 0 die Fehlermeldung auf
		 * @return {@code true}, wenn die Kind-Elemente dem Pattern entsprechen, {@code false} - sonst.
		 */
		public static boolean matches(L2PositionPattern pattern, List<L2Element> children, String[] outputErrorMessage) {
			return matches(pattern, children, outputErrorMessage, new int[1]);
		}
		
		public static boolean matches(L2PositionPattern pattern, List<L2Element> children, String[] outputErrorMessage, int[] currentIdx) {
			// Children that are not rich elements and rules of invalid shape are rejected with an
			// exception rather than a false result, because only rich elements carry the template
			// that every comparison reads.
			if ((pattern == null || !pattern.hasSpecificationForm()) || children.stream().filter((element)->{
					return !(element instanceof L2RichElement<?>);
				}).findFirst().isPresent()) {
				throw new IllegalArgumentException(String.format("pattern: %s, children: %s", pattern.toString(), children.toString()));
			}
			
			List<L2RichElement<?>> richChildren = new ArrayList();
			for (L2Element child : children) {
				richChildren.add((L2RichElement<?>) child);
			}
			
			// Only the top-level match checks for leftover children at the end; nested parts go
			// through matchesPart, matchesAnyOrder or matchesTemplateOrQualifier, which just move
			// the shared cursor forward.
			switch (pattern.getPatternConstruct()) {
				case Operator.SEQUENCE: {
					for (L2PositionPattern innerPattern : pattern.getInnerPatterns()) {
						switch (innerPattern.getPatternConstruct()) {
							// A nested sequence is flattened: its parts are matched one after
							// another against the same cursor, just as if they were written
							// directly in the outer sequence.
							case Operator.SEQUENCE: {
								for (L2PositionPattern innerInnerPattern : innerPattern.getInnerPatterns()) {
									if (!matchesPart(innerInnerPattern, richChildren, currentIdx, outputErrorMessage)) {
										return false;
									}
								}
								break;
							}
							case Operator.ANY_ORDER: {
								if (!matchesAnyOrder(innerPattern, richChildren, currentIdx, outputErrorMessage)) {
									return false;
								}
								break;
							}
							case Operator.OR: {
								// Each alternative gets its own copy of the index, so a failed
								// attempt does not move the position of the next attempt.
								if (!matchesPart(innerPattern, richChildren, currentIdx, outputErrorMessage)) {
									return false;
								}
								break;
							}
							// Leaves and quantifiers have a null construct or a quantifier
							// constant, and both go to the template matcher.
							case null, default: {
								if (!matchesTemplateOrQualifier(innerPattern, richChildren, currentIdx, outputErrorMessage)) {
									return false;
								}
								break;
							}
						}
					}
					break;
				}
				case Operator.ANY_ORDER: {
					if (!matchesAnyOrder(pattern, richChildren, currentIdx, outputErrorMessage)) {
						return false;
					}
					break;
				}
				// Each alternative is a full recursive match on a copy of the cursor, so it must
				// also consume every remaining child; the first alternative that does wins. A
				// failure message left by an earlier alternative stays in the output slot even
				// when a later one succeeds.
				case Operator.OR: {
					boolean orMatched = false;
					for (L2PositionPattern innerPattern : pattern.getInnerPatterns()) {
						int[] newCurrentIdx;
						if (matches(innerPattern, children, outputErrorMessage, (newCurrentIdx = new int [] {currentIdx[0]}))) {
							// The local reference is switched to the winning copy so that the
							// leftover check below reads the position that alternative reached.
							currentIdx = newCurrentIdx;
							orMatched = true;
							break;
						}
					}
					if (!orMatched) {
						return false;
					}
					break;
				}
				case null, default: {
					if (!matchesTemplateOrQualifier(pattern, richChildren, currentIdx, outputErrorMessage)) {
						return false;
					}
					break;
				}
			}
			
			// Example: seq(A, B) against children A B C ends with the cursor at 2 of 3, so the
			// result is false with the too-many message naming C's template.
			if (currentIdx[0] < children.size()) {
				L2RichElementTpl<?> template;
				outputErrorMessage[0] = Messages.getString(MESSAGE_MATCHES_FAILED___TOO_MANY_ELEMENTS___2_ARGS, (template = richChildren.get(currentIdx[0]).getTemplate()).getTitle(), template.getId());
				return false;
			}
					
			return true;
		}

		/**
		 * Consumes the longest run of children whose templates all belong to this group, in any
		 * order. It then checks that each required member was seen. Children after the run are
		 * left for the caller.
		 */
		private static boolean matchesAnyOrder(L2PositionPattern pattern, List<L2RichElement<?>> children, int[] currentIdx, String[] outputErrorMessage) {
			// Fails as soon as no child is left at this position, before quantifiers are
			// considered; the message names the first member's template, or the one wrapped by a
			// leading quantifier.
			if (currentIdx[0] >= children.size()) {
				L2RichElementTpl<?> template;
				L2PositionPattern firstPattern = pattern.getInnerPatterns()[0];
				outputErrorMessage[0] = Messages.getString(MESSAGE_MATCHES_FAILED___MISSING_ELEMENTS___2_ARGS, (template = firstPattern.getTemplate() != null ? firstPattern.getTemplate() : firstPattern.getInnerPatterns()[0].getTemplate()).getTitle(), template.getId());
				return false;
			}
			// allTemplates holds the templates accepted in the run. minOne holds those that must
			// occur at least once (bare and MULTIPLE). maxOne holds those that may occur at most
			// once (bare and OPTIONAL). List.remove(Object) drops one entry per occurrence, so a
			// template listed twice bare may appear twice.
			List<L2RichElementTpl<?>> allTemplates = new ArrayList();
			List<L2RichElementTpl<?>> minOne = new ArrayList();
			List<L2RichElementTpl<?>> maxOne = new ArrayList();
			L2RichElementTpl<?> template;
			for (L2PositionPattern innerPattern : pattern.getInnerPatterns()) {
				// A bare NOP template takes no part in the group; a quantified NOP has a null
				// template here and is handled like any quantifier.
				if (isNOP((template = innerPattern.getTemplate()))) {
					continue;
				}	
				if (template == null) {
					template = innerPattern.getInnerPatterns()[0].getTemplate();
					switch (innerPattern.getPatternConstruct()) {
						case Quantifier.OPTIONAL:
							maxOne.add(innerPattern.getInnerPatterns()[0].getTemplate());
							break;
						case Quantifier.MULTIPLE:
							minOne.add(innerPattern.getInnerPatterns()[0].getTemplate());
							break;
						case Quantifier.MULTIPLE_OPTIONAL: {
							break;
						}
						default:
							throwNewUnsupportedException(pattern.getPatternConstruct());
					}
				} else {
					minOne.add(template);
					maxOne.add(template);
				}
				allTemplates.add(template);
			}
			int end = children.size();
			boolean found;
			// Example: any(A, opt(B), mult(C)) on children C A C starts with minOne [A, C] and
			// maxOne [A, B]. C empties C from minOne, A removes A from both lists, and the second
			// C changes nothing, so the cursor ends at 3 with minOne empty and the result is true.
			// A second A would fail because A is no longer in maxOne.
			while (currentIdx[0] < end && ((template = children.get(currentIdx[0]).getTemplate())!= null && allTemplates.contains(template))) {
				found = false;
				for (L2PositionPattern innerPattern : pattern.getInnerPatterns()) {
					// The first inner rule that names or wraps the child's template decides how
					// the child is counted.
					if (innerPattern.getTemplate() == template || (innerPattern.getInnerPatterns() != null && innerPattern.getInnerPatterns()[0].getTemplate() == template)) {
						found = true;
						if (innerPattern.getPatternConstruct() == null) {
							minOne.remove(template);
							if (!maxOne.contains(template)) {
								outputErrorMessage[0] = Messages.getString(MESSAGE_MATCHES_FAILED___TOO_MANY_ELEMENTS___2_ARGS, template.getTitle(), template.getId());
								return false;
							}
							maxOne.remove(template);
						} else {
							switch (innerPattern.getPatternConstruct()) {
								case Quantifier.OPTIONAL:
									if (!maxOne.contains(template)) {
										outputErrorMessage[0] = Messages.getString(MESSAGE_MATCHES_FAILED___TOO_MANY_ELEMENTS___2_ARGS, template.getTitle(), template.getId());
										return false;
									}
									maxOne.remove(template);
									break;
								case Quantifier.MULTIPLE:
									minOne.remove(template);
									break;
								case Quantifier.MULTIPLE_OPTIONAL: {
									break;
								}
								default:
									throwNewUnsupportedException(pattern.getPatternConstruct());
							}
						}
						break;
					}
				}
				// Stops the run when no inner rule claims the child, leaving the cursor on it.
				if (!found) {
					break;
				}
				++currentIdx[0];
			}
			// Only missing required templates are reported here; children that are not in the
			// group are left to whatever follows.
			if (!minOne.isEmpty()) {
				outputErrorMessage[0] = Messages.getString(MESSAGE_MATCHES_FAILED___MISSING_ELEMENTS___2_ARGS, (template = minOne.getFirst()).getTitle(), template.getId());
				return false;
			}
			return true;
		}
		
		/**
		 * Recursive counterpart of matches for nested rules: it dispatches on the construct and
		 * moves the shared cursor, but never checks for trailing children.
		 */
		private static boolean matchesPart(L2PositionPattern pattern, List<L2RichElement<?>> children, int[] currentIdx, String[] outputErrorMessage) {
			switch (pattern.getPatternConstruct()) {
				case Operator.SEQUENCE: {
					for (L2PositionPattern innerPattern : pattern.getInnerPatterns()) {
						if (!matchesPart(innerPattern, children, currentIdx, outputErrorMessage)) {
							return false;
						}
					}
					return true;
				}
				case Operator.ANY_ORDER:
					return matchesAnyOrder(pattern, children, currentIdx, outputErrorMessage);
				// Each alternative runs on its own copy of the cursor, and only a successful
				// alternative's position is written back, so a partial match leaves the caller's
				// cursor unchanged.
				case Operator.OR: {
					for (L2PositionPattern innerPattern : pattern.getInnerPatterns()) {
						int[] newCurrentIdx = new int[] { currentIdx[0] };
						if (matchesPart(innerPattern, children, newCurrentIdx, outputErrorMessage)) {
							currentIdx[0] = newCurrentIdx[0];
							return true;
						}
					}
					return false;
				}
				case null, default:
					return matchesTemplateOrQualifier(pattern, children, currentIdx, outputErrorMessage);
			}
		}

		/**
		 * A template whose id is "NOP" stands for a placeholder that consumes no child; a null
		 * template is never NOP.
		 */
		private static boolean isNOP(L2RichElementTpl<?> template) {
			if (template != null && template.getId().equals("NOP")) {
				return true;
			}
			return false;
		}

		/**
		 * Compares templates by identity, not equals. The caller must make sure the cursor is
		 * below the list size.
		 */
		private static boolean matchesTemplate(L2PositionPattern pattern, List<L2RichElement<?>> children, int[] currentIdx) {
			if (pattern.getTemplate() == children.get(currentIdx[0]).getTemplate()) {
				return true;
			}
			return false;
		}
		
		private static boolean matchesTemplateOrQualifier(L2PositionPattern pattern, List<L2RichElement<?>> children, int[] currentIdx, String[] outputErrorMessage) {
			// Running out of children means the expected template is missing, unless it is
			// optional. For a quantifier, the template named is the wrapped one.
			if (currentIdx[0] >= children.size()) {
				if (pattern.getPatternConstruct() == Quantifier.OPTIONAL || pattern.getPatternConstruct() == Quantifier.MULTIPLE_OPTIONAL) {
					return true;
				}
				L2RichElementTpl<?> template;
				outputErrorMessage[0] = Messages.getString(MESSAGE_MATCHES_FAILED___MISSING_ELEMENTS___2_ARGS, (template = pattern.getTemplate() != null ? pattern.getTemplate() : pattern.getInnerPatterns()[0].getTemplate()).getTitle(), template.getId());
				return false;
			}
			// A NOP template, bare or quantified, matches without consuming a child. It is still
			// checked only after the end-of-children test above, so it fails when no child is
			// left, unless it is optional.
			if ((pattern.getTemplate() != null && isNOP(pattern.getTemplate())) || (pattern.getInnerPatterns() != null && isNOP(pattern.getInnerPatterns()[0].getTemplate()))) {
				return true;
			}
			
			// Bare template: the child at the cursor must use exactly this template, and on
			// success the cursor moves one step.
			if (pattern.getPatternConstruct() == null) {
				if (!matchesTemplate(pattern, children, currentIdx)) {
					L2RichElementTpl<?> expectedTemplate, actualTemplate;
					outputErrorMessage[0] = Messages.getString(MESSAGE_MATCHES_FAILED___TEMPLATE___4_ARGS, (expectedTemplate = pattern.getTemplate()).getTitle(), expectedTemplate.getId(),
							(actualTemplate = children.get(currentIdx[0]).getTemplate()).getTitle(), actualTemplate.getId());
					return false;
				}
				++currentIdx[0];
			} else {
				switch (pattern.getPatternConstruct()) {
					// OPTIONAL consumes one matching child if present and never fails.
					case Quantifier.OPTIONAL:
						matchesOptional(pattern.getInnerPatterns()[0], children, currentIdx);
						break;
					// MULTIPLE needs at least one matching child at the cursor; when the first one
					// differs, the message names both the wrapped template and the child's actual
					// template.
					case Quantifier.MULTIPLE:
						if (!matchesMultiple(pattern.getInnerPatterns()[0], children, currentIdx)) {
							L2RichElementTpl<?> expectedTemplate, actualTemplate;
							outputErrorMessage[0] = Messages.getString(MESSAGE_MATCHES_FAILED___TEMPLATE___4_ARGS, (expectedTemplate = pattern.getInnerPatterns()[0].getTemplate()).getTitle(), expectedTemplate.getId(),
									(actualTemplate = children.get(currentIdx[0]).getTemplate()).getTitle(), actualTemplate.getId());
							return false;
						}
						break;
					// Quantifiers consume greedily and never give back children, so
					// seq(mult_opt(A), A) against A A fails: the first part takes both children
					// and the second finds none left.
					case Quantifier.MULTIPLE_OPTIONAL:
						matchesMultipleOptional(pattern.getInnerPatterns()[0], children, currentIdx);
						break;
					default:
						throwNewUnsupportedException(pattern.getPatternConstruct());
				}
			}
			
			return true;
		}
		
		/**
		 * Raised for a construct that none of the switches above handles.
		 */
		private static void throwNewUnsupportedException(L2PositionPatternConstruct l2PositionPatternConstruct) {
			throw new UnsupportedOperationException(String.format("Missing case of '%s' (L2PositionPatternConstruct)!", l2PositionPatternConstruct.toString()));
		}

		/**
		 * Consumes every consecutive child with the wrapped template, possibly none, and always
		 * returns true.
		 */
		private static boolean matchesMultipleOptional(L2PositionPattern pattern, List<L2RichElement<?>> children, int[] currentIdx) {
			int end = children.size();
			while (currentIdx[0] < end && matchesTemplate(pattern, children, currentIdx)) ++currentIdx[0];
			return true;
		}

		/**
		 * Like matchesMultiple-optional but needs the child at the cursor to match first; the
		 * caller has already ensured that the cursor is in range.
		 */
		private static boolean matchesMultiple(L2PositionPattern pattern, List<L2RichElement<?>> children, int[] currentIdx) {
			if (!matchesTemplate(pattern, children, currentIdx)) return false;
			++currentIdx[0];
			int end = children.size();
			while (currentIdx[0] < end && matchesTemplate(pattern, children, currentIdx)) ++currentIdx[0];
			return true;
		}

		/**
		 * Consumes at most one child; a mismatch leaves the cursor where it was.
		 */
		private static boolean matchesOptional(L2PositionPattern pattern, List<L2RichElement<?>> children, int[] currentIdx) {
			if (matchesTemplate(pattern, children, currentIdx)) ++currentIdx[0];
			return true;
		}

		/**
		 * Erstellt ein neues Pattern für ein Template.
		 * 
		 * @param template Template
		 */
		public static L2PositionPattern templ(L2RichElementTpl<?> template) {
			// Leaf factory; a null template throws IllegalArgumentException.
			return new PositionPatternImpl(template);
		}

		/**
		 * Erstellt ein neues Pattern mit Multiple-Optional-Quantor.
		 * 
		 * @param innerPattern Pattern, auf das der Multiple-Optional-Quantor angewendet wird
		 */
		public static L2PositionPattern mult_opt(L2PositionPattern innerPattern) {
			// Quantifier factories accept only a leaf template as inner rule, as enforced by
			// hasSpecificationForm.
			return new PositionPatternImpl(Quantifier.MULTIPLE_OPTIONAL, innerPattern);
		}

		/**
		 * Erstellt ein neues Pattern mit Multiple-Quantor.
		 * 
		 * @param innerPattern Pattern, auf das der Multiple-Quantor angewendet wird
		 */
		public static L2PositionPattern mult(L2PositionPattern innerPattern) {
			return new PositionPatternImpl(Quantifier.MULTIPLE, innerPattern);
		}

		/**
		 * Erstellt ein neues Pattern mit Optional-Quantor.
		 * 
		 * @param innerPattern Pattern, auf das der Optional-Quantor angewendet wird
		 */
		public static L2PositionPattern opt(L2PositionPattern innerPattern) {
			return new PositionPatternImpl(Quantifier.OPTIONAL, innerPattern);
		}

		/**
		 * Erstellt ein neues Pattern mit Or-Operator. Mindestens zwei Patterns sind anzugeben.
		 * 
		 * @param innerPatterns innere Patterns des Or-Operators
		 */
		public static L2PositionPattern or(L2PositionPattern... innerPatterns) {
			// Operator factories require at least two inner rules and store the varargs array as
			// passed.
			return new PositionPatternImpl(Operator.OR, innerPatterns);
		}

		/**
		 * Erstellt ein neues Pattern mit Any_order-Operator. Mindestens zwei Patterns sind anzugeben.
		 * 
		 * @param innerPatterns innere Patterns des Any_order-Operators
		 */
		public static L2PositionPattern any(L2PositionPattern... innerPatterns) {
			return new PositionPatternImpl(Operator.ANY_ORDER, innerPatterns);
		}

		/**
		 * Erstellt ein neues Pattern mit Sequence-Operator. Mindestens zwei Patterns sind anzugeben.
		 * 
		 * @param innerPatterns innere Patterns des Sequence-Operators
		 */
		public static L2PositionPattern seq(L2PositionPattern... innerPatterns) {
			return new PositionPatternImpl(Operator.SEQUENCE, innerPatterns);
		}
		
		/**
		 * Sets the superseded link on the given rule itself and returns that same object for
		 * chaining.
		 */
		public static L2PositionPattern superseded(L2PositionPattern pattern, L2PositionPattern supersededPositionPattern) {
			pattern.setSupersededPositionPattern(supersededPositionPattern);
			return pattern;
		}
		
		/**
		 * Exactly one of construct and template is set: leaves have only a template, and
		 * quantifiers and operators have only a construct.
		 */
		private L2PositionPatternConstruct construct;
		private L2RichElementTpl<?> template;
		/**
		 * Null for leaves, one element for quantifiers, and at least two for operators.
		 */
		private L2PositionPattern[] innerPatterns;
		/**
		 * Only stored and returned here; matching and positioning never read it.
		 */
		private L2PositionPattern supersededPattern;
		
		private PositionPatternImpl(Quantifier quantifier, L2PositionPattern innerPattern) {
			super();
			if (quantifier == null || innerPattern == null) {
				throw new IllegalArgumentException();
			}
			this.construct = quantifier;
			innerPatterns = new L2PositionPattern[] {innerPattern};
			// Validation runs after the fields are assigned because hasSpecificationForm inspects
			// this object's own state.
			if (!hasSpecificationForm()) {
				throw new IllegalArgumentException();
			}
		}

		private PositionPatternImpl(Operator operator, L2PositionPattern... innerPatterns) {
			super();
			if (operator == null || innerPatterns == null) {
				throw new IllegalArgumentException();
			}
			// Only the count is checked here; null entries inside the array are not checked before
			// the shape test.
			if (innerPatterns.length < 2) {
				throw new IllegalArgumentException("Wrong number of arguments ("+innerPatterns.length+") for an L2PositionPatternConstruct.Operator. Expected at least 2.");
			}
			this.construct = operator;
			this.innerPatterns = innerPatterns;
			
			if (!hasSpecificationForm()) {
				throw new IllegalArgumentException();
			}
		}

		private PositionPatternImpl(L2RichElementTpl<?> template) {
			super();
			if (template == null) {
				throw new IllegalArgumentException();
			}
			this.template = template;
			if (!hasSpecificationForm()) {
				throw new IllegalArgumentException();
			}
		}
		
		@Override
		public L2PositionPatternConstruct getPatternConstruct() {
			return this.construct;
		}
		
		@Override
		public L2RichElementTpl<?> getTemplate() {
			return this.template;
		}
		
		@Override
		public L2PositionPattern[] getInnerPatterns() {
			return this.innerPatterns;
		}
		
		/**
		 * Supplies a scratch array when the caller passes null, so the static matcher always has a
		 * slot to write the message into.
		 */
		public boolean matches(List<L2Element> children, String[] outputErrorMessage) {
			return matches(this, children, outputErrorMessage == null ? new String[1] : outputErrorMessage);
		}
		
		@Override
		public boolean hasSpecificationForm() {
			return hasSpecificationForm(this);
		}
		
		/**
		 * Returns the index in the parent's children list at which a child of newChildTemplate
		 * should be inserted, or -1 when the rule does not mention the template or a once-only
		 * template is already present.
		 */
		@Override
		public int getNextChildPosition(L2RichParentElement<?> parentElement, L2RichElementTpl<?> newChildTemplate) {
			
			// Setze alle Elemente die direkt der Wurzel dieses Patterns zugeordnet sind
			List<L2PositionPattern> topPatternSequence;
			(topPatternSequence = new ArrayList<>())
				.addAll((this.construct == null || this.construct instanceof Quantifier || this.construct == Operator.SEQUENCE && Arrays.stream(this.innerPatterns).allMatch((L2PositionPattern pattern)->pattern.getPatternConstruct() instanceof Quantifier)) ?
					Arrays.asList((L2PositionPattern)this) :
					Arrays.asList(this.innerPatterns));
			
			// Top-level units are walked in order; every template of units before the one that
			// holds the new template must come before it, and inside that unit getBeforeList adds
			// the templates that precede it there.
			L2PositionPattern targetPattern = null;
			boolean found = false;
			// Templates, die vor dem neuen Kind-Element stehen müssen
			List<L2RichElementTpl<?>> before = new ArrayList();
			for (L2PositionPattern pattern : topPatternSequence) {
				List<L2RichElementTpl<?>> patternTemplates;
				if ((patternTemplates = this.getAllTemplates(pattern)).contains(newChildTemplate)) {
					before.addAll(getBeforeList(pattern, newChildTemplate));
					targetPattern = getPattern(pattern, newChildTemplate);
					found = true;
					break;
				}
				before.addAll(patternTemplates);
			}
			if (!found) {
				return -1;
			}
			// Bare templates and OPTIONAL allow at most one child, so an existing child with the
			// same template blocks the insertion; MULTIPLE and MULTIPLE_OPTIONAL never block.
			if (isTemplatePatternOrOptional(targetPattern)) {
				// höchstens einmal erlaubtes Element ist bereits vorhanden
				final L2PositionPattern patt = targetPattern;
				if (parentElement.getChildren().stream().filter((L2Element l2element)->l2element instanceof L2RichElement<?> && ((L2RichElement<?>)l2element).getTemplate() == newChildTemplate).findAny().isPresent()) {
					return -1;
				}
			}

			int resultIdx = -1;
			L2RichElementTpl<?> richChildTpl;
			// Position hinter dem letzten Kind, das vor dem neuen Element steht oder dasselbe Template hat
			int i = 0;
			// Example: for seq(A, opt(B), mult_opt(C)) and new B, the units are A, opt(B) and
			// mult_opt(C), so before is [A]. With children A C C only A at index 0 qualifies, so
			// the result is 1. With no qualifying child the result is 0, the front of the list.
			for (L2Element child : parentElement.getChildren()) {
				if (child instanceof L2RichElement<?>) {
					if (newChildTemplate == (richChildTpl = ((L2RichElement<?>)child).getTemplate()) || before.contains(richChildTpl)) {
						resultIdx = i;
					}
				}
				++i;
			}
			
			return resultIdx + 1;
		}
		
		/**
		 * Collects templates that must precede newChildTemplate inside one unit. A leaf or
		 * quantifier yields nothing, and an OR yields whatever the alternative holding the
		 * template yields.
		 */
		private Collection<L2RichElementTpl<?>> getBeforeList(L2PositionPattern pattern, L2RichElementTpl<?> newChildTemplate) {
			List<L2RichElementTpl<?>> before = new ArrayList<>();
			if (pattern.getTemplate() != null) {
				return before;
			}
			switch (pattern.getPatternConstruct()) {
				case Operator.SEQUENCE: {
					for (L2PositionPattern innerPattern : pattern.getInnerPatterns()) {
						List<L2RichElementTpl<?>> innerTemplates;
						if ((innerTemplates = this.getAllTemplates(innerPattern)).contains(newChildTemplate)) {
							if (innerPattern.getPatternConstruct() == Operator.OR) {
								var beforeListOrPattern = getBeforeList(innerPattern, newChildTemplate);
								before.addAll(beforeListOrPattern);
							}
							
							break;
						}
						// Only the first template of each earlier sibling in a sequence is added,
						// and an earlier sibling that is a quantifier contributes its wrapped
						// template.
						before.add(innerTemplates.getFirst());
					}
					break;
				}
				case Operator.ANY_ORDER: {
					before.addAll(Arrays.stream(pattern.getInnerPatterns()).flatMap((L2PositionPattern innerPattern)->getAllTemplates(innerPattern).stream()).toList());
					// In an any-order group every other member may precede the new child, so all
					// sibling templates count; remove drops only one occurrence of the new
					// template.
					before.remove(newChildTemplate);
					break;
				}
				case Operator.OR: {
					for (L2PositionPattern innerPattern : pattern.getInnerPatterns()) {
						List<L2RichElementTpl<?>> innerTemplates;
						if ((innerTemplates = this.getAllTemplates(innerPattern)).contains(newChildTemplate)) {
							return getBeforeList(innerPattern, newChildTemplate);
						}
					}
					break;
				}
				case Quantifier.OPTIONAL:
				case Quantifier.MULTIPLE:
				case Quantifier.MULTIPLE_OPTIONAL : {
					break;
				}
				default:{}
			}
			return before;
		}
		
		/**
		 * Searches depth-first for the leaf or quantifier that directly names newChildTemplate and
		 * returns null when none does; the positioning code then applies the at-most-once check to
		 * that rule.
		 */
		private L2PositionPattern getPattern(L2PositionPattern pattern, L2RichElementTpl<?> newChildTemplate) {
			if (pattern.getTemplate() == newChildTemplate) {
				return pattern;
			}
			if (pattern.getPatternConstruct() instanceof Quantifier && 	pattern.getInnerPatterns()[0].getTemplate() == newChildTemplate) {
				return pattern;
			}
			return pattern.getInnerPatterns() == null ?
					null : 
					Arrays.stream(pattern.getInnerPatterns()).map((L2PositionPattern innerPattern)->getPattern(innerPattern, newChildTemplate)).filter((L2PositionPattern innerPattern)->innerPattern!=null).findAny().orElse(null);
					}

		private boolean isTemplatePatternOrOptional(L2PositionPattern pattern) {
			if (pattern.getTemplate() != null || pattern.getPatternConstruct() == Quantifier.OPTIONAL) {
				return true;
			}
			return false;
		}
		
		/**
		 * Flattens every template under a rule in declaration order, keeping duplicates and NOP
		 * templates.
		 */
		public List<L2RichElementTpl<?>> getAllTemplates(L2PositionPattern pattern) {
			List<L2RichElementTpl<?>> result = new ArrayList<>();
			if (pattern.getTemplate() != null) {
				result.add(pattern.getTemplate());
			} else {
				Arrays.stream(pattern.getInnerPatterns()).forEach((L2PositionPattern innerPattern)->{
					result.addAll(getAllTemplates(innerPattern));
			});
		}
			return result;
		}
		
		public List<L2RichElementTpl<?>> getAllTemplates() {
			return this.getAllTemplates(this);
		}

		/**
		 * True when this leaf's template is the given one by identity, or when any inner rule
		 * contains it recursively.
		 */
		@Override
		public boolean containsTemplate(L2RichElementTpl<?> template) {
			if (this.template != template && (innerPatterns == null || !Arrays.stream(innerPatterns).filter((L2PositionPattern innerPattern) -> innerPattern.containsTemplate(template)).findAny().isPresent())) {
				return false;
			}
			return true;
		}
			
		/**
		 * Two rules are equal when construct and template are the same objects and the inner
		 * arrays are equal element by element through their own equals.
		 */
		@Override
		public boolean equals(Object obj) {
			boolean isEqual;
			if ((obj instanceof L2PositionPattern && ((isEqual = construct == ((L2PositionPattern)obj).getPatternConstruct()) && 
				isEqual && template == ((L2PositionPattern)obj).getTemplate()) &&
				isEqual && Arrays.equals(innerPatterns, ((L2PositionPattern)obj).getInnerPatterns()))) {
				return true;
			}
			return false;
					
		}
		
		@Override
		public String toString() {
			
			return toString("");
		}
		
		/**
		 * Builds a readable form. A leaf prints its id, or "id (title)" when the two differ.
		 * Quantifiers wrap one leaf as "[ X ]", "X (S)" or "[ X (S)]". Operators print each inner
		 * rule on its own line.
		 */
		private String toString(String indent) {
			if (construct == null) {
				String title = template.getTitle();
				String id;
				if ((id = template.getId()).equals(title)) {
					return indent + id;
				}
				return indent + (id == null ? 
						title : 
						title == null ? id : String.format("%s (%s)", id, title));
			}
				
			String result = indent;
			String prefix = "";
			String suffix = "";
			String innerPart;
			String indentNext = "\t";
			
			// Operator children are rendered with a single tab as indent, not the outer indent
			// plus a tab. Quantifier children get no indent because the prefix already carries it.
			switch (construct) {
				case Quantifier.OPTIONAL: {
					result = "";
					prefix = indent + "[ ";
					indentNext = "";
					suffix = " ]";
					break;
				}
				case Quantifier.MULTIPLE: {
					result = "";
					prefix = indent;
					suffix = " (S)";
					indentNext = "";
					break;
				}
				case Quantifier.MULTIPLE_OPTIONAL: {
					result = "";
					prefix = indent + "[ ";
					suffix = " (S)]";
					indentNext = "";
					break;
				}
				case Operator.SEQUENCE: {
					result += "seq\n";
					prefix = indent;
					suffix = "\n";
					break;
				}
				case Operator.ANY_ORDER: {
					result += "";
					prefix = indent + "+ ";
					suffix = "\n";
					break;
				}
				case Operator.OR: {
					result += "or\n";
					prefix = indent;
					suffix = "\n";
					break;
				}
				default: {}
			}
			
			// A newline suffix is skipped when the inner text already ends with one, so nested
			// operators do not leave blank lines. Example: seq(A, opt(B)) renders as
			// "seq\n\tA\n\t[ B ]\n". The cast requires inner rules to be of this class.
			for (L2PositionPattern innerPattern : innerPatterns) {
				result += prefix + (innerPart = ((PositionPatternImpl)innerPattern).toString(indentNext)) + (innerPart.endsWith("\n") && suffix.equals("\n") ? "" : suffix);
			}
			
			return result;
		}
		
		/**
		 * Returns whatever the last call to setSupersededPositionPattern or superseded stored, and
		 * null before either is called.
		 */
		public L2PositionPattern getSupersededPositionPattern() {
			return supersededPattern;
		}
		
		@Override
		public void setSupersededPositionPattern(L2PositionPattern supersededPattern) {
			this.supersededPattern = supersededPattern;
		}
	}
