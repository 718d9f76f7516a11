/*
 * Holds one grid entry's asset image file name, read through getimg and set through setimg.
 */
package com.pelvatec.ucbrowser.tengtop;

public class List_Item {
	

	String img;

	public List_Item(String img) {

		this.img = img;

	}

	public List_Item() {

	}

	public String getimg() {
		return img;
	}

	public void setimg(String img) {
		this.img = img;
	}

}
