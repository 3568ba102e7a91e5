package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n_2;
import androidx.fragment.app.s_2;

public class SectionsPagerAdapter extends s_2 {

	/**
	 * Title order matches the positions in u(); e() returning 2 must stay equal to this array's
	 * length and the switch cases.
	 */
	private String titles[] = new String[] {"EL ANTIGUO TESTAMENTO", "EL NUEVO TESTAMENTO"};

	public SectionsPagerAdapter(n_2 fm) {
		super(fm);
	}
	
	@Override
	public CharSequence g(int position) {
		return titles[position];
	}
	
	@Override
	public Fragment u(int position) {
		
		switch(position){
		case 0:
			return new OldTestamentFragment();
		case 1:
			return new NewTestamentFragment();
		}
		
		return null;
	}

	@Override
	public int e() {
		return 2;
	}
}
