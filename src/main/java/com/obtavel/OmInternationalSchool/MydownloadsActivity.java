/*
 * Lists the contents of a folder on external storage, newest first, and opens a tapped file or
 * moves into a tapped folder. onCreate fixes the root folder and picks the view. With intent
 * extras it shows only the newest entry through loadFolder and offers a button that switches to
 * loadAllFiles, which lists every visible, readable entry. Without extras it goes straight to the
 * full list. Both loaders rebuild displayNames and filePaths side by side, so a row's position
 * indexes its path, and onListItemClick relies on that pairing.
 */
package com.obtavel.OmInternationalSchool;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MydownloadsActivity extends ListActivity {

	private String rootPath;
	/**
	 * Row labels shown by the adapter; each index matches the same index in filePaths.
	 */
	private List<String> displayNames = null;
	/**
	 * Path behind each row, including the targets of the root and "../" navigation rows as well as
	 * the listed entries.
	 */
	private List<String> filePaths = null;
	private List<String> parentEntries = null;
	private String lastModifiedText;
	Date lastModified;
	private TextView pathText;
	/**
	 * Value of the "FILEPATH" extra, or "No Path" when the activity starts without extras.
	 */
	private String requestedPath;
	Button allDownloadButton;

	/**
	 * Lists only the most recently modified entry of path. Outside the root it first adds two
	 * navigation rows, one to the root and "../" to the parent, each paired with its path. Whether
	 * or not the newest entry's path equals requestedPath, it is added when it is visible and
	 * readable, so the list has at most three rows.
	 */
	private void loadFolder(String path) {
		pathText.setText("Current Downloaded");
		displayNames = new ArrayList<String>();
		filePaths = new ArrayList<String>();
		parentEntries = new ArrayList<String>();

		File currentFolder = new File(path);
		File[] files = currentFolder.listFiles();

		// Newest first: entries modified at times 10, 30 and 20 end up ordered 30, 20, 10, so
		// files[0] is the latest download. When listFiles returned null because the folder is
		// missing or unreadable, this throws NullPointerException, which the catch in onCreate
		// turns into a toast.
		Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

		lastModified = new Date(currentFolder.lastModified());
		lastModifiedText = lastModified.toString();

		if (!path.equals(rootPath)) {

			displayNames.add(rootPath);
			filePaths.add(rootPath);
			parentEntries.add(rootPath);

			displayNames.add("../");
			filePaths.add(currentFolder.getParent());
		}

		// only the first entry of the sorted folder is shown
		if (files.length > 0) {
			File file = files[0];
			String f = file.getPath();
			System.out.println("========== files===========" + f);
			System.out.println("==========get files===========" + requestedPath);

			if (f.toString().equals(requestedPath.toString())) {

				if (!file.isHidden() && file.canRead()) {
					filePaths.add(f);
					if (file.isDirectory()) {
						displayNames.add(file.getName() + "/");
					} else {
						System.out.println("==========get files ===========");
						displayNames.add(file.getName());

					}
				}

			}
			else{
				if (!file.isHidden() && file.canRead()) {
					filePaths.add(f);
					if (file.isDirectory()) {
						displayNames.add(file.getName() + "/");
					} else {
						displayNames.add(file.getName());

					} 
				}
			}
		}


		//setting the selected array adapter to the ListActivity
		ArrayAdapter<String> directoryList = new ArrayAdapter<String>(this, R.layout.row, R.id.rowtext, displayNames);
		setListAdapter(directoryList);
	}
	/**
	 * Builds the same navigation rows as loadFolder, then gives a row to every entry that is not
	 * hidden and is readable, in newest-first order. Skipped entries add nothing to either list,
	 * which keeps the two lists aligned.
	 */
	private void loadAllFiles(String path) {
		pathText.setText("All Downloads");
		displayNames = new ArrayList<String>();
		filePaths = new ArrayList<String>();
		parentEntries = new ArrayList<String>();

		File currentFolder = new File(path);
		File[] files = currentFolder.listFiles();

		Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

		lastModified = new Date(currentFolder.lastModified());
		lastModifiedText = lastModified.toString();

		if (!path.equals(rootPath)) {

			displayNames.add(rootPath);
			filePaths.add(rootPath);
			parentEntries.add(rootPath);

			displayNames.add("../");
			filePaths.add(currentFolder.getParent());
		}

		for(File file : files) {
			String f = file.getPath();
			System.out.println("========== files===========" + f);
			
			if (file.isHidden() || !file.canRead()) {
				continue;
			}
			filePaths.add(f);
			if (file.isDirectory()) {
				displayNames.add(file.getName() + "/");
			} else {
				displayNames.add(file.getName());

			} 
		
		}

		//setting the selected array adapter to the ListActivity
		ArrayAdapter<String> directoryList = new ArrayAdapter<String>(this, R.layout.row, R.id.rowtext, displayNames);
		setListAdapter(directoryList);
	}


	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mydownloads);
		Bundle extras = getIntent().getExtras();
		allDownloadButton =  (Button) findViewById(R.id.allDownload);
		try{
			if(extras != null ){
				requestedPath = (String) extras.get("FILEPATH");
				System.out.println("===================path :==========="+ requestedPath);

				pathText = (TextView) findViewById(R.id.path);
				rootPath = Environment.getExternalStorageDirectory() + "/Example Academy";
				// An empty VmPolicy turns off StrictMode's VM checks, including the file-URI
				// exposure check that newer platforms enable by default.
				StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
				loadFolder(rootPath);
				allDownloadButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) 
					{
						pathText = (TextView) findViewById(R.id.path);
						// Once the full list is shown the button is hidden; nothing in this class
						// shows it again.
						allDownloadButton.setVisibility(View.GONE);
						rootPath = Environment.getExternalStorageDirectory() + "/Example Academy";
						StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
						loadAllFiles(rootPath);
					}
				});
			}
			else
			{
				requestedPath ="No Path";
				System.out.println("===================path :==========="+ requestedPath);

				pathText = (TextView) findViewById(R.id.path);
				allDownloadButton.setVisibility(View.GONE);
				rootPath = Environment.getExternalStorageDirectory() + "/Example Academy";
				StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
				loadAllFiles(rootPath);
			}
		}catch(NullPointerException e){

			// Reached, for example, when the root folder cannot be listed and the sort receives a
			// null array.
			Toast.makeText(this,"NO Files Downloaded",Toast.LENGTH_LONG).show();                       
		}
	}

	@Override
	protected void onListItemClick(ListView listView, View view, int position, long id) {
		// position indexes filePaths, so the root row, the "../" row and each listed entry resolve
		// to their stored path.
		File selectedFile = new File(filePaths.get(position));

		//remembering the last modified date
		lastModified = new Date(selectedFile.lastModified());
		lastModifiedText = lastModified.toString();

		if (selectedFile.isDirectory()) {
			if (selectedFile.canRead()) {

				// Opening a folder again shows only its newest entry, plus the navigation rows.
				loadFolder(filePaths.get(position));
			} else {
				new AlertDialog.Builder(MydownloadsActivity.this).setIcon(R.drawable.ic_launcher).setTitle("[" + selectedFile.getName() + "] folder can't be read!").setPositiveButton("OK", null).show();
			}
		} else {
			String filePath = selectedFile.getPath();
			try {
				// Files are handed to FileOpener; an IOException is only printed and the list
				// stays as it was.
				FileOpener.openFile(getApplicationContext(), new File(filePath) );
			} catch (IOException e) {
				e.printStackTrace();
			}

		}


	}



}
