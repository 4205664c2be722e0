package com.prinedor.variousoddities.utility.namegen;

import java.util.Random;

/** A source of names built from several component pools, one entry drawn from each */
public abstract class NameBook
{
	public static final NameBook DWARF = new NameBookDwarf();
	
	/** Waystone names: a bright syllable and an ending */
	public static final NameBook LUMINAN = new NameBook()
	{
		private final String[][] parts = new String[][] {
			{"Lu", "Sol", "Ela", "Ori", "Vae", "Ith", "Cael", "Sera", "Auri", "Nim"},
			{"men", "ris", "thil", "nor", "lia", "dell", "wyn", "ara", "ion", "mir"}};
		
		public String createName(int[] indices) { return parts[0][indices[0]] + parts[1][indices[1]]; }
		public int numberOfComponents() { return parts.length; }
		public int numberOfComponents(int component) { return parts[component].length; }
	};
	
	public abstract String createName(int[] indices);
	
	public abstract int numberOfComponents();
	
	public abstract int numberOfComponents(int component);
	
	/** A name from a random entry of each of the book's components */
	public static String createName(Random rand, NameBook book)
	{
		int[] indices = new int[book.numberOfComponents()];
		for(int i=0; i<indices.length; i++)
			indices[i] = rand.nextInt(book.numberOfComponents(i));
		return book.createName(indices);
	}
}
