/*
 * Plain holder of one category's fields, set once by the constructor and read by the home list and
 * its click handler.
 */
package com.pelvatec.ucbrowser.tengtop;

/**
 * One home screen category: its icon file in the assets, its title and its asset folder.
 */
public class CatItem {
	public int Id;
	public String Image;
	public String Title;
	public String Folder;

	public CatItem(int id, String image, String title, String folder) {
		Id = id;
		Image = image;
		Title = title;
		Folder = folder;
	}
}
