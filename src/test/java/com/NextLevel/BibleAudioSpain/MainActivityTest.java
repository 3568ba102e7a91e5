/*
 * Drives MainActivity under Robolectric as a user would: clicking drawer rows through open, then
 * checking the shown fragment's views, the intents that buttons and rating bars start, and the
 * toasts shown when no activity can handle them. Fragment commits and the drawer animation only
 * run when the main looper is idled or advanced, so steps that change the screen are followed by
 * an idle.
 */
package com.NextLevel.BibleAudioSpain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import app.ui.FacebookRatingFragment;
import app.ui.NewTestamentFragment;
import app.ui.OldTestamentFragment;
import app.ui.PageOneFragment;
import app.ui.StoreLinksFragment;
import app.ui.ViewPagerFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String AMAZON_MP3 = "amzn://apps/android?p=com.amazon.mp3&showAll=1";
	private static final String PUBLISHER = "market://search?q=pub:Example  Studio";
	private static final String FACEBOOK_APP = "fb://facewebmodal/f?href=https://www.facebook.com/pages/Example-Page/000000000000000";

	private MainActivity activity;

	@Before
	public void startApp() {
		// setup takes the activity through create, start, resume and first layout, so the home
		// fragment is already in content_frame and the drawer rows exist as child views.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Picks a drawer row as a user does and returns the fragment then in the content frame.
	 */
	private Fragment open(int position) {
		ListView drawer = activity.findViewById(R.id.left_drawer);
		// The row's view, position and id reach the click listener as from a touch; position
		// doubles as the id.
		drawer.performItemClick(drawer.getChildAt(position), position, position);
		// Runs the transaction that commit posted, so findFragmentById sees the new fragment.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private String started() {
		// Takes the oldest start not yet read; the test fails if nothing was started or the intent
		// is not ACTION_VIEW.
		Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void drawerListsTheSectionsAndShowsThePickedOne() {
		ListView drawer = activity.findViewById(R.id.left_drawer);
		String[][] rows = {{"Inicio", "Bienvenida"}, {"La Biblia", "Antiguo y Nuevo Testamento"},
				{"Música y tiendas", "Amazon MP3 y Play Store"}, {"Facebook y valoración", "Síganos y valore la aplicación"}};
		// All four rows must be laid out as children, one per drawer_titles entry.
		assertEquals(rows.length, drawer.getChildCount());
		for (int i = 0; i < rows.length; i++) {
			assertEquals(rows[i][0], text(drawer.getChildAt(i), R.id.title));
			assertEquals(rows[i][1], text(drawer.getChildAt(i), R.id.subtitle));
			assertNotNull(((ImageView) drawer.getChildAt(i).findViewById(R.id.icon)).getDrawable());
		}
		DrawerLayout layout = activity.findViewById(R.id.drawer_layout);
		Class<?>[] sections = {ViewPagerFragment.class, StoreLinksFragment.class, FacebookRatingFragment.class, PageOneFragment.class};
		for (int i = 0; i < sections.length; i++) {
			// Opened without animation, so the check below shows that picking a row closed it.
			layout.openDrawer(drawer, false);
			// (i + 1) % 4 visits positions 1, 2, 3 and then 0, so the home row is picked last,
			// after another page replaced it; i = 3 gives 0 and PageOneFragment.
			assertSame(sections[i], open((i + 1) % 4).getClass());
			// The drawer slides shut as frames are drawn.
			for (int frame = 0; frame < 2; frame++) {
				// Each pass advances the clock by a second and draws the window, letting the close
				// animation run to its end.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
			}
			assertFalse(layout.isDrawerOpen(drawer));
		}
	}

	@Test
	public void homeShowsTheWelcome() {
		Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		assertSame(PageOneFragment.class, home.getClass());
		assertEquals(activity.getString(R.string.welcome), ((TextView) home.getView()).getText().toString());
	}

	@Test
	public void bibleShowsBothTestamentsWithTheirSectionsAndBooks() {
		Fragment bible = open(1);
		ViewPager pager = bible.getView().findViewById(R.id.viewPager);
		PagerTitleStrip strip = (PagerTitleStrip) pager.getChildAt(0);
		// A PagerTitleStrip holds three TextViews for the previous, current and next page; on page
		// 0 the current one shows the first title and the next one the second.
		assertEquals("EL ANTIGUO TESTAMENTO", ((TextView) strip.getChildAt(1)).getText().toString());
		assertEquals("EL NUEVO TESTAMENTO", ((TextView) strip.getChildAt(2)).getText().toString());
		// ViewPagerFragment's child fragments, in the order the pager created them.
		List<Fragment> pages = bible.getChildFragmentManager().getFragments();
		assertSame(OldTestamentFragment.class, pages.get(0).getClass());
		assertSame(NewTestamentFragment.class, pages.get(1).getClass());
		String[][] shown = {{"Pentateuco", "Profetas menores", "Génesis", "Éxodo"}, {"Evangelios", "Libro profético", "Mateo", "Marcos"}};
		for (int i = 0; i < shown.length; i++) {
			ExpandableListView list = (ExpandableListView) pages.get(i).getView();
			assertEquals(shown[i][0], text(list.getChildAt(0), R.id.group_name));
			// With every group collapsed, child 4 is the fifth group, so each testament needs at
			// least five sections.
			assertEquals(shown[i][1], text(list.getChildAt(4), R.id.group_name));
			list.expandGroup(0);
			// Lets the list lay out the expanded group, after which rows 1 and 2 are its first two
			// books.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(shown[i][2], text(list.getChildAt(1), R.id.country_name));
			assertEquals(shown[i][3], text(list.getChildAt(2), R.id.country_name));
			assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.flag)).getDrawable());
		}
		pager.setCurrentItem(1, false);
		// Without smooth scrolling the strip updates at once, so child 1 now shows the second
		// title.
		assertEquals("EL NUEVO TESTAMENTO", ((TextView) strip.getChildAt(1)).getText().toString());
	}

	@Test
	public void storeButtonsOpenTheirStoresOrSaySo() {
		View page = open(2).getView();
		page.findViewById(R.id.button1).performClick();
		assertEquals(AMAZON_MP3, started());
		page.findViewById(R.id.button2).performClick();
		assertEquals(PUBLISHER, started());
		// From here a start that no activity resolves throws ActivityNotFoundException, and the
		// test expects a toast instead of an intent.
		shadowOf(activity.getApplication()).checkActivities(true);
		page.findViewById(R.id.button1).performClick();
		assertEquals("incapaz de encontrar amazon app", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.button2).performClick();
		assertEquals("incapaz de encontrar play store app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void facebookPageOpensAndRatingsAndButtonsOpenTheStores() {
		View page = open(3).getView();
		// Before any activity resolves FACEBOOK_APP the page opens the web address; registering
		// one below and reopening the page makes it start FACEBOOK_APP instead.
		assertEquals("https://www.facebook.com/pages/Example-Page/000000000000000", started());
		ResolveInfo facebookApp = new ResolveInfo();
		facebookApp.activityInfo = new ActivityInfo();
		facebookApp.activityInfo.packageName = "com.facebook.katana";
		facebookApp.activityInfo.name = "FacewebActivity";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_APP)), facebookApp);
		page = open(3).getView();
		assertEquals(FACEBOOK_APP, started());

		((RatingBar) page.findViewById(R.id.ratingBar1)).setRating(3);
		// The rating change started this store's details page; each start is read off in turn by
		// started.
		assertEquals("market://details?id=com.example.BibleAudioSpain", started());
		((RatingBar) page.findViewById(R.id.ratingBar2)).setRating(3);
		assertEquals("amzn://apps/android?p=com.example.BibleAudioSpain", started());
		page.findViewById(R.id.button1).performClick();
		assertEquals(PUBLISHER, started());
		page.findViewById(R.id.Button01).performClick();
		assertEquals(AMAZON_MP3, started());

		shadowOf(activity.getApplication()).checkActivities(true);
		((RatingBar) page.findViewById(R.id.ratingBar1)).setRating(1);
		// With activity checks on, the same rating changes end in toasts.
		assertEquals("incapaz de encontrar Play store app", ShadowToast.getTextOfLatestToast());
		((RatingBar) page.findViewById(R.id.ratingBar2)).setRating(1);
		assertEquals("incapaz de encontrar amazon app", ShadowToast.getTextOfLatestToast());
	}

}
