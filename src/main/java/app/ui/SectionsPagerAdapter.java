package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Title order matches the positions in getItem(); getCount() returning 2 must stay equal to this array's
	 * length and the switch cases.
	 */
	private String titles[] = new String[] {"EL ANTIGUO TESTAMENTO", "EL NUEVO TESTAMENTO"};

	public SectionsPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	
	@Override
	public Fragment getItem(int position) {
		
		switch(position){
		case 0:
			return new OldTestamentFragment();
		case 1:
			return new NewTestamentFragment();
		}
		
		return null;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
