/*
 * Named group of Country entries; the getter returns the stored list itself, so changes to it show
 * up in CountryListAdapter.
 */
package app.ui;

import java.util.ArrayList;

public class CountryGroup {
	
	private String name;
	private ArrayList<Country> countries;
	
	public ArrayList<Country> getCountries() {
		return countries;
	}
	public String getName() {
		return name;
	}
	
	public void setCountries(ArrayList<Country> countries) {
		this.countries = countries;
	}
	public void setName(String name) {
		this.name = name;
	}

}
