package app.ui;

import com.NextLevel.BibleAudioSpain.R;

/**
 * The New Testament's page: the same list, over its own arrays.
 */
public class NewTestamentFragment extends OldTestamentFragment {

	@Override
	int sectionsArray() {
		return R.array.new_sections;
	}

	@Override
	int booksArray() {
		return R.array.new_books;
	}

}
