/*
 * Builds dwarf names from three static pools: forenames, surname starts and lowercase surname
 * endings. The static block fills the pools once, and addName or the static adders can extend
 * them. A name is the forename, an underscore, then the two surname parts joined together, such as
 * "Alex_Cavebeard". getForename and getSurname split that form back apart at the underscore. Index
 * lookups are clamped into range rather than rejected.
 */
package com.prinedor.variousoddities.utility.namegen;

import java.util.ArrayList;
import java.util.Random;

public class NameBookDwarf extends NameBook
{
	/**
	 * The pools are static, so every instance shares them, and a name added through one instance
	 * is seen by all the others.
	 */
	private static final ArrayList<String> forenames = new ArrayList<String>();
	private static final ArrayList<String> surnamesA = new ArrayList<String>();
	private static final ArrayList<String> surnamesB = new ArrayList<String>();
	
	/**
	 * Each row offers one entry to each pool. The adders skip empty strings and repeats, so the
	 * pools end up with different lengths, and a row's position does not line up across them.
	 */
	static
	{
			addDwarfName("Alex", "All", "axe" );
			addDwarfName("Artur", "Bash", "beard" );
			addDwarfName("Balin", "Bear", "bearer" );
			addDwarfName("Bash", "Blue", "blade" );
			addDwarfName("Bear", "Broken", "blast" );
			addDwarfName("Chris", "Cave", "bringer" );
			addDwarfName("Cinder", "Dirt", "caber" );
			addDwarfName("Daxter", "Earth", "dash" );
			addDwarfName("Dorn", "Ender", "dew" );
			addDwarfName("Drago", "Fire", "dwarf" );
			addDwarfName("Duncan", "Flower", "face" );
			addDwarfName("Durin", "Gold", "fallen" );
			addDwarfName("Falstad", "Green", "feet" );
			addDwarfName("Gamling", "Heavy", "foot" );
			addDwarfName("Gimli", "High", "friend" );
			addDwarfName("Gloin", "Honey", "grin" );
			addDwarfName("Kim", "Lake", "hill" );
			addDwarfName("Loman", "Luck", "maker" );
			addDwarfName("Magnus", "Mind", "mine" );
			addDwarfName("Marcus", "Narrow", "mountain" );
			addDwarfName("Mark", "Nether", "rider" );
			addDwarfName("Martyn", "Owl", "slayer" );
			addDwarfName("Merry", "Panda", "smith" );
			addDwarfName("Niles", "Pond", "child" );
			addDwarfName("Oin", "Quiet", "stealer" );
			addDwarfName("Omen", "Red", "step" );
			addDwarfName("Ravs", "Rock", "thief" );
			addDwarfName("Ripley", "Sea", "toe" );
			addDwarfName("Rocky", "Shadow", "tooth" );
			addDwarfName("Ross", "Sky", "trees" );
			addDwarfName("Rythian", "Slow", "valley" );
			addDwarfName("Sam", "Small", "walker" );
			addDwarfName("Samuel", "Steel", "wood" );
			addDwarfName("Simon", "Stone", "wright" );
			addDwarfName("Thane", "Tree", "" );
			addDwarfName("Thorin", "Walrus", "" );
			addDwarfName("Thud", "Water", "" );
			addDwarfName("Worf", "Wide", "" );
			addDwarfName("Yorg", "Ash", "" );
			addDwarfName("Humphrey", "", "" );
			addDwarfName("Lee", "", "" );
			addDwarfName("William", "", "tinker" );
	}
	
	public void addName(String forename, String surname)
	{
		// The surname is split at its midpoint, with the longer half going to the ending. For
		// example, "Stonefoot" has 9 letters, so L1 = 9/2 = 4, giving "Ston" and "efoot". An empty
		// surname gives two empty halves, so only the forename is stored.
		int L1 = (int)Math.floor(surname.length()/2);
		int L2 = surname.length() - L1;
		addDwarfName(forename, surname.substring(0, L1), surname.substring(L1, L1 + L2));
	}
	
	public String createName(int[] indices)
	{
		// At least three indices are needed. The clamped values are written back into the caller's
		// array, so the caller can see which entries were actually used.
		if(indices.length < numberOfComponents())
			return null;
		
		indices[0] = Math.max(0, Math.min(getForenames() - 1, indices[0]));
		indices[1] = Math.max(0, Math.min(getSurnamesA() - 1, indices[1]));
		indices[2] = Math.max(0, Math.min(getSurnamesB() - 1, indices[2]));
		
		// For example, {0, 5, 1} gives "Alex" + "_" + "Cave" + "beard" = "Alex_Cavebeard".
		return forenames.get(indices[0])+"_"+surnamesA.get(indices[1])+surnamesB.get(indices[2]);
	}
	
	public String getNameComponent(Random rand, int component)
	{
		// The component is clamped to 0..2 before a random index below that pool's size is drawn.
		component = Math.max(0, Math.min(numberOfComponents() - 1, component));
		return getNameComponent(rand.nextInt(numberOfComponents(component)), component);
	}
	
	public String getNameComponent(int index, int component)
	{
		// The upper bound here is 3, not 2. Any component above 2 becomes 3, which matches no case
		// and returns null. For a matching case, the index is clamped into that pool.
		component = Math.max(0, Math.min(numberOfComponents(), component));
		
		switch(component)
		{
			case 0:
				return forenames.get(Math.max(0, Math.min(numberOfComponents(0) - 1, index)));
			case 1:
				return surnamesA.get(Math.max(0, Math.min(numberOfComponents(1) - 1, index)));
			case 2:
				return surnamesB.get(Math.max(0, Math.min(numberOfComponents(2) - 1, index)));
		}
		return null;
	}
	
	public int numberOfComponents()
	{
		return 3;
	}
	
	public int numberOfComponents(int component)
	{
		switch(component)
		{
			case 0:
				return getForenames();
			case 1:
				return getSurnamesA();
			case 2:
				return getSurnamesB();
		}
		// -1 marks an unknown component number.
		return -1;
	}
	
	public String getForename(String name)
	{
		// A name with no underscore, or one that starts with it, gives null. Otherwise this
		// returns the text before the first underscore, so "Alex_Cavebeard" gives "Alex".
		if(name.contains("_") && name.indexOf("_") > 0)
			return name.substring(0, name.indexOf("_"));
		return null;
	}
	
	public String getSurname(String name)
	{
		// Returns everything after the first underscore, so "Alex_Cavebeard" gives "Cavebeard".
		if(name.contains("_") && name.indexOf("_") > 0)
			return name.substring(name.indexOf("_")+1, name.length());
		return null;
	}
	
	public static void addDwarfName(String forename, String surnameA, String surnameB)
	{
		addForename(forename);
		addSurnameA(surnameA);
		addSurnameB(surnameB);
	}
	
	public static void addForename(String forename)
	{
		if(forename == null || forename.length() == 0)
			return;
		// The first letter is stored upper case and the rest lower case. So "gIMLI" becomes
		// "Gimli", matches the existing entry and is not added a second time.
		forename = forename.substring(0,1).toUpperCase() + forename.substring(1,forename.length()).toLowerCase();
		if(!forenames.contains(forename))
			forenames.add(forename);
	}
	
	public static void addSurnameA(String surname)
	{
		if(surname == null || surname.length() == 0)
			return;
		surname = surname.substring(0,1).toUpperCase() + surname.substring(1,surname.length()).toLowerCase();
		if(!surnamesA.contains(surname))
			surnamesA.add(surname);
	}
	
	public static void addSurnameB(String surname)
	{
		if(surname == null || surname.length() == 0)
			return;
		// Endings are kept all lowercase so they read correctly when appended straight after a
		// capitalised surname start.
		surname = surname.toLowerCase();
		if(!surnamesB.contains(surname))
			surnamesB.add(surname);
	}
	
	public static int getForenames()
	{
		return forenames.size();
	}
	
	public static int getSurnamesA()
	{
		return surnamesA.size();
	}
	
	public static int getSurnamesB()
	{
		return surnamesB.size();
	}
	
	public static String getForename(int index)
	{
		// An index out of range clamps to the nearest end, so -5 gives the first entry and 999
		// gives the last.
		return forenames.get(Math.max(0, Math.min(forenames.size() - 1, index)));
	}
	
	public static String getSurnameA(int index)
	{
		return surnamesA.get(Math.max(0, Math.min(surnamesA.size() - 1, index)));
	}
	
	public static String getSurnameB(int index)
	{
		return surnamesB.get(Math.max(0, Math.min(surnamesB.size() - 1, index)));
	}
}
