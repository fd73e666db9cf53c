/*
 * Shows one image full screen, loaded from a file path passed in the launching intent, with the
 * person's name as a caption, and lets the user delete or share it. The extras are read once in
 * onCreate and kept in fields that the click handler uses later. A successful delete hands the
 * grid position back to the caller, so the caller can drop that cell, and then closes the screen.
 * The up arrow and the back press simply close the screen.
 */
package com.fenverix.apps.promise;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;

public class FullPicActivity extends AppCompatActivity implements View.OnClickListener{
	/**
	 * Public and static so that ZOldMainActivity can match results against it; its value is 2.
	 */
	public static int fullPicRequestCode=2;
	private static final String logTag = FullPicActivity.class.getSimpleName();
	private	String imagePath;
	private int requestCode;
	private int gridPosition;
	private String personNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar=getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		setContentView(R.layout.activity_full_image);
		readExtrasAndShowImage();
		FrameLayout llFullPicParent=(FrameLayout)findViewById(R.id.llFullPicParent);
		llFullPicParent.setOnClickListener(this);
		LinearLayout imgDelete=(LinearLayout)findViewById(R.id.imgDelete);
		imgDelete.setOnClickListener(this);
		LinearLayout imgShare=(LinearLayout)findViewById(R.id.imgShare);
		imgShare.setOnClickListener(this);
	}


	/**
	 * Expects the launching intent to carry extras, since getExtras() is dereferenced directly.
	 * imgPath must be non-null, because new File(null) throws a NullPointerException.
	 */
	private void readExtrasAndShowImage(){
		Intent intent=getIntent();
		requestCode=intent.getExtras().getInt("requestCode");
		imagePath=intent.getExtras().getString("imgPath");
		gridPosition=intent.getExtras().getInt("gridPosition");
		personNumber=intent.getExtras().getString("personNumber");
		String personName=intent.getExtras().getString("personName");
		TextView txtName=(TextView)findViewById(R.id.txtName);
		txtName.setText(personName);
		Uri imageUri = Uri.fromFile(new File(imagePath));
		ImageView imgProfilePic=(ImageView)findViewById(R.id.imgProfilePic);
		Picasso.with(this).load(imageUri).into(imgProfilePic);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue=true;
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;

			default:
				returnValue = super.onOptionsItemSelected(item);
		}
		return returnValue;
	}

	@Override
	public void onClick(View v) {
		Intent intent=null;
		switch(v.getId()){
			case R.id.imgDelete:

				try{
					File fdelete = new File(imagePath);
					// File.delete returns false instead of throwing when the file is missing or
					// cannot be removed, so that case reaches the else toast rather than the
					// catch.
					if (fdelete.delete() ) {
						intent=new Intent();
						intent.putExtra("gridPosition",gridPosition);
						// The request code received in the extras is passed as the result code.
						// MainActivity's onActivityResult branches on its own request code and
						// reads only gridPosition.
						setResult(requestCode,intent);
						finish();
					} else {
						Toast.makeText(this,"Unable to delete,please try later",Toast.LENGTH_SHORT).show();
					}
				}catch(Exception e){
					Log.d(logTag,e.getMessage());
					Toast.makeText(this, "Unable to delete,please try later", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.imgShare:
				try{

					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("image/*");
					Uri screenshotUri = Uri.fromFile(new File(imagePath));
					sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					if(imagePath.contains("android.resource://")){
						sharingIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse(imagePath));
					}else{
						sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
					}
					startActivity(Intent.createChooser(sharingIntent, "Share via..."));

				}catch(Exception ex){
					ex.printStackTrace();
					Toast.makeText(this, "Unable to share,Image is deleted or protected.", Toast.LENGTH_SHORT).show();
				}
				break;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
