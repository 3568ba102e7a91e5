/*
 * Builds an expandable list of sections, each holding its books, from two resource arrays whose
 * ids come from sectionsArray and booksArray, so a subclass can swap in other arrays and reuse the
 * same view. Every book row gets the same ic_book icon.
 */
package app.ui;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.NextLevel.BibleAudioSpain.R;

import java.util.ArrayList;

public class OldTestamentFragment extends Fragment {

	/**
	 * One group a section; the books of section i are in the string-array at index i of the books
	 * array.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Resources res = getResources();
		String[] sections = res.getStringArray(sectionsArray());
		TypedArray books = res.obtainTypedArray(booksArray());
		ArrayList<CountryGroup> groups = new ArrayList<CountryGroup>();
		for (int i = 0; i < sections.length; i++) {
			ArrayList<Country> countries = new ArrayList<Country>();
			// Each books entry must reference a string-array, and books needs at least as many
			// entries as sections, since entry i is read for section i.
			for (String name : res.getStringArray(books.getResourceId(i, 0))) {
				Country country = new Country();
				country.setName(name);
				country.setFlagResId(R.drawable.ic_book);
				countries.add(country);
			}
			CountryGroup group = new CountryGroup();
			group.setName(sections[i]);
			group.setCountries(countries);
			groups.add(group);
		}
		// Recycled only after the last getResourceId call, because a recycled TypedArray must not
		// be read again.
		books.recycle();
		ExpandableListView list = new ExpandableListView(getActivity());
		list.setAdapter(new CountryListAdapter(getActivity(), groups));
		return list;
	}

	int sectionsArray() {
		return R.array.old_sections;
	}

	int booksArray() {
		return R.array.old_books;
	}

}
