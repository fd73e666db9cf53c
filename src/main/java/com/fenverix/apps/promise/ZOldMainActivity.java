/*
 * Drawer-based host with two positions, both of which show a FirstFragment. Drawer actions are
 * handled inline as soon as an item is selected. Its own static currentFragmentPos stops a pick
 * from rebuilding the fragment that is already shown. Folder lists open a FolderFragment on the
 * back stack. A result carrying fullPicRequestCode removes the deleted cell from that
 * FolderFragment.
 */
package com.fenverix.apps.promise;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.fenverix.apps.promise.gallery.FirstFragment;
import com.fenverix.apps.promise.gallery.FolderFragment;

import java.util.ArrayList;
import java.util.List;

public class ZOldMainActivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener, FolderListListener {

	private static final String logTag = ZOldMainActivity.class.getSimpleName();
	/**
	 * Private to this class and separate from MainActivity's counter. It keeps its value across
	 * instances within the process.
	 */
	private static int currentFragmentPos=1;

	ActionBarDrawerToggle drawerToggle;
	Fragment currentFragment =null;
	private FolderFragment folderFragment;

	/**
	 * Both positions build a FirstFragment; they differ only in the "fragmentPos" argument.
	 */
	private void showFragment(int position){
		Bundle data=new Bundle();
		switch(position){

			case 1:
				currentFragment = new FirstFragment();
				data.putInt("fragmentPos",position);
				break;
			case 2:
				currentFragment = new FirstFragment();
				data.putInt("fragmentPos",position);
				break;

		}
		currentFragment.setArguments(data);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.fragment_container, currentFragment);
		ft.commit();
		ZOldMainActivity.currentFragmentPos=position;
	}

	@Override
	public void onFoldersLoaded(List<PicItem> folderImages,int fragmentPos) {
		Bundle data=new Bundle();
		ArrayList<FolderData> folderData=new ArrayList<FolderData>();
		for(PicItem row:folderImages){
			folderData.add(new FolderData(row.getPath(),row.getName(),row.getThumbnail()));
		}
		data.putParcelableArrayList("folderImageData",folderData);

		folderFragment = new FolderFragment();
		folderFragment.setArguments(data);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.fragment_container,folderFragment);
		ft.addToBackStack(FolderFragment.class.getSimpleName());
		ft.commit();
	}


	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(Gravity.START);
		 // Latest pic is position 1 and received is position 2, which matches the item checked in
		 // initViews. Any other id only closes the drawer.
		 if (id == R.id.nav_latest_pic) {
			if(ZOldMainActivity.currentFragmentPos!=1)
			showFragment(1);

		} else if (id == R.id.nav_recieved) {
			if(ZOldMainActivity.currentFragmentPos!=2)
			 showFragment(2);

		 } else if (id == R.id.nav_send_feedback) {
			 Intent intent = new Intent(Intent.ACTION_SENDTO,Uri.fromParts("mailto","feedback@mail.example",null));
			 intent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name)+" Feedback");
			 intent.putExtra(Intent.EXTRA_TEXT, "Write your comments here.");
			 startActivity(Intent.createChooser(intent, "Send email..."));
		 }

		return true;
	}

	protected void initViews(){
		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerToggle= new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.setDrawerListener(drawerToggle);
		drawerToggle.syncState();
		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		navigationView.setCheckedItem(R.id.nav_latest_pic);
		showFragment(1);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        /*
         * If we receive result from FullPicActivity,remove the deleted item
		 */
		if(requestCode==FullPicActivity.fullPicRequestCode && data!=null){
			int position=data.getIntExtra("gridPosition",-1);
			if(position!=-1){
				if(folderFragment!=null){
					// Targets the most recently created FolderFragment, which is kept in the
					// folderFragment field.
					folderFragment.removeItem(position);
				}

			}
		}
	}


	@Override
	public void onBackPressed() {
		// Back first closes an open drawer, and only then pops the back stack or finishes.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(Gravity.START)) {
			drawer.closeDrawer(Gravity.START);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Not calling super keeps fragment state out of the bundle, so a recreated activity restarts
	 * at position 1 through initViews.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Skips saving instance state.
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Consumes every item without acting on it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}


}
