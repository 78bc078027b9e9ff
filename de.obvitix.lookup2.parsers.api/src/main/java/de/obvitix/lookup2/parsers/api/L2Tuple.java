/*
 * Defines fixed-size tuples of two to five public fields of mixed types, each level extending the
 * one before. Every subclass overrides size and get(idx): it adds one to the count and answers its
 * own index, passing lower indexes up to its parent class. getParts builds the field array that
 * both toString and iterator read.
 */
package de.obvitix.lookup2.parsers.api;

import java.util.Arrays;
import java.util.Iterator;
import java.util.stream.Collectors;

public interface L2Tuple
	{
	public int					size();

	/**
	 * The unchecked cast does not check the caller's expected type here; a mismatch shows up as a
	 * ClassCastException where the value is used.
	 */
	@SuppressWarnings("unchecked")
	public <A> A				get(int idx);


	public class Tuple<S, T> implements L2Tuple, Iterable<Object>
		{
		private static final int SIZE = 2;

		@SuppressWarnings("javadoc")
		public S	first;
		@SuppressWarnings("javadoc")
		public T	second;

		@SuppressWarnings("javadoc")
		public Tuple(S first, T second)
			{
			super();
			this.first = first;
			this.second = second;
			}

		@SuppressWarnings({ "javadoc", "unchecked" })
		public <A> A getFirstCasted()
			{
			return (A)first;
			}

		@SuppressWarnings({ "javadoc", "unchecked" })
		public <A> A getSecondCasted()
			{
			return (A)second;
			}

		@Override
		public int size()
			{
			return SIZE;
			}

		/**
		 * Indexes other than 0 and 1 return null instead of throwing. For a Triple, get(3) falls
		 * through to here and gives null, and negative indexes do the same.
		 */
		@Override
		public <A> A get(int idx)
			{
			return idx == 0	? getFirstCasted() :
			   	   idx == 1	? getSecondCasted() : null;
			}

		/**
		 * Joins the parts with ", " inside parentheses and prints nulls as null; Triple(1, null,
		 * "x") prints (1, null, x).
		 */
		@Override
		public String toString()
			{
			return Arrays.stream(getParts())
						 .map(obj -> "" + obj)
						 .collect(Collectors.joining(", ", "(", ")"));
			}

		@Override
		public Iterator<Object> iterator()
			{
			return Arrays.stream(getParts()).iterator();
			}

		protected Object[] getParts()
			{
			return new Object[] { first, second };
			}

		/**
		 * Copies base and then the extra values into a new array. Each subclass's getParts calls
		 * this with its parent's parts, so building a Quintuple's parts allocates four arrays in
		 * turn.
		 */
		protected Object[] extend(Object[] base, Object ... moreObjects)
			{
			Object[] result = new Object[base.length + moreObjects.length];
			System.arraycopy(base, 0, result, 0, base.length);
			System.arraycopy(moreObjects, 0, result, base.length, moreObjects.length);
			return result;
			}
		}

	public class Triple<S, T, U> extends Tuple<S, T>
		{
		public U		third;

		public Triple(S first, T second, U third)
			{
			super(first, second);
			this.third = third;
			}

		@SuppressWarnings("unchecked")
		public <A> A getThirdCasted()
			{
			return (A)third;
			}

		@Override
		public int size()
			{
			return super.size() + 1;
			}

		@Override
		public <A> A get(int idx)
			{
			return idx == 2 ? getThirdCasted() : super.get(idx);
			}

		@Override
		protected Object[] getParts()
			{
			return extend(super.getParts(), third);
			}
		}

	public class Quadruple<S, T, U, V> extends Triple<S, T, U>
		{
		public V		forth;

		public Quadruple(S first, T second, U third, V forth)
			{
			super(first, second, third);
			this.forth = forth;
			}

		@SuppressWarnings("unchecked")
		public <A> A getForthCasted()
			{
			return (A)forth;
			}

		@Override
		public int size()
			{
			return super.size() + 1;
			}

		@Override
		public <A> A get(int idx)
			{
			return idx == 3 ? getForthCasted() : super.get(idx);
			}

		@Override
		protected Object[] getParts()
			{
			return extend(super.getParts(), forth);
			}
		}

	public class Quintuple<S, T, U, V, W> extends Quadruple<S, T, U, V>
		{
		public W		fifth;

		public Quintuple(S first, T second, U third, V forth, W fifth)
			{
			super(first, second, third, forth);
			this.fifth = fifth;
			}

		@SuppressWarnings("unchecked")
		public <A> A getFifthCasted()
			{
			return (A)fifth;
			}

		@Override
		public int size()
			{
			return super.size() + 1;
			}

		@Override
		public <A> A get(int idx)
			{
			return idx == 4 ? getFifthCasted() : super.get(idx);
			}

		@Override
		protected Object[] getParts()
			{
			return extend(super.getParts(), fifth);
			}
		}
	}
