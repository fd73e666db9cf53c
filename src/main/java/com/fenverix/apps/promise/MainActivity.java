/*
 * Hosts a navigation drawer and a single fragment container that shows one of four gallery
 * fragments, chosen by a position from 1 to 4 kept in the static currentFragmentPos. Drawer picks
 * are handed to NavItemTask once the drawer starts closing. Folder lists reported through
 * FolderListListener open a FolderFragment on the back stack. Results from the full-screen viewer
 * remove the deleted cell from the current fragment. An ad banner is loaded two minutes after the
 * views are built, and the pending post is dropped in onDestroy.
 */
package com.fenverix.apps.promise;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.Toast;

import com.fenverix.apps.promise.utils.AppUtils;
import com.fenverix.apps.promise.gallery.FavoriteFragment;
import com.fenverix.apps.promise.gallery.FolderFragment;
import com.fenverix.apps.promise.gallery.ProfileFragment;
import com.fenverix.apps.promise.gallery.ReceivedFragment;
import com.fenverix.apps.promise.gallery.SentFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener, FolderListListener {

	private static final String logTag = MainActivity.class.getSimpleName();
	/**
	 * Static so that NavItemTask can read it and skip rebuilding the fragment already on screen.
	 * It keeps its value across activity instances within the same process.
	 */
	static int currentFragmentPos=1;

	ActionBarDrawerToggle drawerToggle;
	Fragment currentFragment =null;
	private FolderFragment folderFragment;
	/**
	 * Holds the delayed ad task. It is cleared in onDestroy, so the task does not run against a
	 * destroyed activity.
	 */
	private final Handler adHandler = new Handler();


	/**
	 * Positions 1 to 4 map to the Received, Sent, Profile and Favorite fragments. Each fragment
	 * also gets its position in its arguments under "fragmentPos".
	 */
	void showFragment(int position){
		Bundle data=new Bundle();
		switch(position){

			case 1:
				currentFragment = new ReceivedFragment();
				data.putInt("fragmentPos",position);
				break;
			case 2:
				currentFragment = new SentFragment();
				data.putInt("fragmentPos",position);
				break;
			case 3:
				currentFragment = new ProfileFragment();
				data.putInt("fragmentPos",position);
				break;
			case 4:
				currentFragment = new FavoriteFragment();
				data.putInt("fragmentPos",position);
				break;

		}
		currentFragment.setArguments(data);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.fragment_container, currentFragment);
		ft.commit();
		// Recorded here so that later drawer picks compare against the fragment just committed.
		MainActivity.currentFragmentPos=position;
	}


	/**
	 * Not calling super keeps the fragment manager's state out of the bundle. A recreated activity
	 * therefore starts again from the received fragment that initViews builds.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Skips saving instance state.
	}


	private void scheduleAdLoad(){
		// 120000 ms is two minutes after initViews runs.
		adHandler.postDelayed(new AdInitTask(this),120000);
	}

	@Override
	protected void onDestroy() {
		adHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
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
		ft.replace(R.id.fragment_container, folderFragment);
		ft.addToBackStack(FolderFragment.class.getSimpleName());
		ft.commit();
	}


	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.closeDrawer(Gravity.START);
		final int id = item.getItemId();
		// Runs the pick 250 ms later on a fresh main-thread Handler, after closeDrawer has begun.
		// Returning true marks the item as selected.
		new Handler().postDelayed(new NavItemTask(this,id),250);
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
		// Checks the received item to match the showFragment(1) call below.
		navigationView.setCheckedItem(R.id.nav_recieved);
		showFragment(1);
		scheduleAdLoad();
	}

	public void rateApp(){
		if(AppUtils.isNetworkAvailable(this)){
			Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this," unable to find play store app in your device",Toast.LENGTH_SHORT).show();
			}
		}else{
			AppUtils.showToast(R.string.msg_no_net,this);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        /*
         * If we receive result from FullPicActivity,remove the deleted item
		 */
		if(data!=null){
			if(requestCode==3){

				int position=data.getIntExtra("gridPosition",-1);
				if(position!=-1){
					if(currentFragment!=null){
						((ProfileFragment)currentFragment).removeItem(position);
					}

				}

			}
			else if(requestCode==2){
				int position=data.getIntExtra("gridPosition",-1);
				if(position!=-1){
					if(currentFragment!=null){
						((ReceivedFragment)currentFragment).removeItem(position);
					}

				}

			}
			else if(requestCode==1){
				int position=data.getIntExtra("gridPosition",-1);
				if(position!=-1){
					if(currentFragment!=null){
						((SentFragment)currentFragment).removeItem(position);
					}

				}
			}
			else if(requestCode==4){
				int position=data.getIntExtra("gridPosition",-1);
				if(position!=-1){
					if(currentFragment!=null){
						((FavoriteFragment)currentFragment).removeItem(position);
					}

				}
			}
		}
	}


	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Back first closes an open drawer. Only when the drawer is closed does it pop the folder
		// back stack or finish the activity.
		if (drawer.isDrawerOpen(Gravity.START)) {
			drawer.closeDrawer(Gravity.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}



	/**
	 * Returns true without inflating anything, so the options menu stays empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}


}
