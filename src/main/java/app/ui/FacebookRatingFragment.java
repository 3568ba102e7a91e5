/*
 * Shows a page with two five-star rating bars and two buttons, each wired to open a store listing
 * through an ACTION_VIEW intent on a market or amzn URI. Each store launch catches
 * ActivityNotFoundException and shows a Spanish toast instead. onCreateView also calls
 * openFacebookPage, so building the view starts that page at once, in the Facebook app when one
 * handles the fb URI and otherwise in any handler for the web address.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.NextLevel.BibleAudioSpain.R;

public class FacebookRatingFragment extends Fragment {
	View rootView;
	/**
	 * Appended to the web address only when no activity can handle the fb URI in openFacebookPage.
	 */
	String facebookPageId = "Example-Page/000000000000000";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragmentfb, container,
				false);
		
		Button btn = (Button) rootView.findViewById(R.id.button1);
		Button btn2 = (Button) rootView.findViewById(R.id.Button01);
		TextView tv4 = (TextView) rootView.findViewById(R.id.textView4);
		tv4.setText("todas las aplicaciones en Play Store click abajo");
		// Both setup methods and openFacebookPage read rootView, so they must run after the
		// inflate above.
		setupFirstRatingBar();
		setupSecondRatingBar();
		openFacebookPage();
		
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View s) {
				openPublisherOnPlayStore();
			}

		});
		
		btn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View s) {
				openMp3OnAmazon();
			}
		});
		
		return rootView;
	}
	
	/**
	 * The market scheme opens the Play Store app; without an app that handles it, startActivity
	 * throws and the toast is shown.
	 */
	private void openAppOnPlayStore() {
		Uri uri = Uri
				.parse("market://details?id=com.example.BibleAudioSpain");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity(), "incapaz de encontrar Play store app",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Opens a Play Store search for all apps from one publisher; reached from the first button.
	 */
	private void openPublisherOnPlayStore() {
		Uri uri = Uri.parse("market://search?q=pub:Example  Studio");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity(),
					"incapaz de encontrar play store app",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Reached from a rating change on the second rating bar.
	 */
	private void openAppOnAmazon() {
		Uri uri = Uri
				.parse("amzn://apps/android?p=com.example.BibleAudioSpain");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity(), "incapaz de encontrar amazon app",
					Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Reached from the second button, and also used by StoreLinksFragment.
	 */
	private void openMp3OnAmazon() {
		Uri uri = Uri
				.parse("amzn://apps/android?p=com.amazon.mp3&showAll=1");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity(), "incapaz de encontrar amazon app",
					Toast.LENGTH_LONG).show();
		}
	}
	
	public void setupFirstRatingBar() {
		final RatingBar ratingBar1 = (RatingBar) rootView.findViewById(R.id.ratingBar1);
		// The rating is set before the listener is attached, so this initial value of 5 does not
		// open the store.
		ratingBar1.setRating(5);
		LayerDrawable stars1 = (LayerDrawable)ratingBar1.getProgressDrawable();
		// Tints the third layer of the star drawable white; SRC_ATOP keeps the star shapes,
		// because the colour is only drawn where the layer is already opaque.
		stars1.getDrawable(2).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		// Any rating change opens the store, whatever value is picked.
		ratingBar1.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {          
		    @Override
		    public void onRatingChanged(RatingBar ratingBar, float rating,
		            boolean fromUser) {
		            openAppOnPlayStore();
		    }
		});
	}
	
	/**
	 * Same setup as the first bar, but a change opens the app listing on Amazon instead.
	 */
	public void setupSecondRatingBar() {
		final RatingBar ratingBar2 =  (RatingBar) rootView.findViewById(R.id.ratingBar2);
		ratingBar2.setRating(5);
		LayerDrawable stars2 = (LayerDrawable)ratingBar2.getProgressDrawable();
		stars2.getDrawable(2).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		ratingBar2.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {          
		    @Override
		    public void onRatingChanged(RatingBar ratingBar, float rating,
		            boolean fromUser) {
		            openAppOnAmazon();
		    }
		});
	}
	
	   public final void openFacebookPage() {
	        Intent intent = new Intent(Intent.ACTION_VIEW);

	        intent.setData(Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/pages/Example-Page/000000000000000"));

	        // When no activity matches the fb URI, the intent's data is swapped for the plain web
	        // address. getActivity must be non-null here, which holds while onCreateView runs.
	        if( getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
	            intent.setData(Uri.parse("https://www.facebook.com/pages/" + facebookPageId));
	        }
	        // Unlike the store helpers, this call is not wrapped in a catch for
	        // ActivityNotFoundException.
	        startActivity(intent);
	    }
	

}
