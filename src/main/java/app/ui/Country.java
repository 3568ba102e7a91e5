/*
 * Mutable holder of one country's display name and flag drawable resource id, read by
 * CountryListAdapter rows.
 */
package app.ui;

public class Country {
	
	private int flagResId;
	private String name;
	
	public int getFlagResId() {
		return flagResId;
	}
	public String getName() {
		return name;
	}
	
	public void setFlagResId(int flagResId) {
		this.flagResId = flagResId;
	}
	public void setName(String name) {
		this.name = name;
	}

}
