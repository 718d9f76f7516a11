/*
 * Keeps a static, in-memory list of fifteen CatItem entries. Each entry is built from a number, an
 * image file name, a title and a code string. LoadModel must run before GetbyId, because the list
 * is only created there.
 */
package com.pelvatec.ucbrowser.tengtop;

import java.util.ArrayList;

public class Model {
	public static ArrayList<CatItem> Items;
	
	public static void LoadModel()
	{
		
			
			// Each call replaces the list with a new one, so calling LoadModel twice still leaves
			// fifteen entries, not thirty.
			Items = new ArrayList<CatItem>();
		
		Items.add(new CatItem(1, "jak1.png", "Mobile UC browser", "CAT1"));
		Items.add(new CatItem(2, "jak2.png", "tips Mobile UC browser", "CAT2"));
		Items.add(new CatItem(3, "jak3.png", "Mobile UC browser", "CAT3"));
		Items.add(new CatItem(4, "jak4.png", "Setting Mobile UC browser", "CAT4"));
		Items.add(new CatItem(5, "jak5.png", "Mobile UC browser", "CAT5"));
		Items.add(new CatItem(6, "jak6.png", "About UC browser", "CAT6"));
		Items.add(new CatItem(7, "jak7.png", "How to install", "CAT7"));
		Items.add(new CatItem(8, "jak8.png", "Change font size", "CAT8"));
		Items.add(new CatItem(9, "jak9.png", "Text format", "CAT9"));
		Items.add(new CatItem(10, "jak10.png", "Image Quality reduce", "CAT10"));
		Items.add(new CatItem(11, "jak11.png", "Next page preload", "CAT11"));
		Items.add(new CatItem(12, "jak12.png", "Night Mode", "CAT12"));
		Items.add(new CatItem(13, "jak13.png", "Theme On UC", "CAT13"));
		Items.add(new CatItem(14, "jak14.png", "How to Screenshoot", "CAT14"));
		Items.add(new CatItem(15, "jak15.png", "Use Ad Blocker", "CAT15"));

		
		
	}

	/**
	 * Scans the list in order and returns the first item whose Id equals id, or null when none
	 * matches.
	 */
	public static CatItem GetbyId(int id) {
		
		for (CatItem row : Items) {
			if (row.Id == id) {
				return row;
			}
		}

		return null;
	}
}
