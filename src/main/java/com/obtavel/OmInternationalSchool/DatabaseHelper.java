/*
 * Opens one local SQLite file under a fixed name and version. SQLiteOpenHelper runs onCreate when
 * it first creates the file and onUpgrade when the constructor's version is higher than the stored
 * one. Neither runs until a caller asks for a readable or writable database.
 */
package com.obtavel.OmInternationalSchool;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. It holds the tables that screens read before anything writes them:
 * the offline attendance, the exam cache and the downloaded syllabus.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "OmInternationalSchool.db";
	/**
	 * On devices that already have the file, raising this calls onUpgrade, not onCreate. A table
	 * added to onCreate then reaches only new installs, unless onUpgrade creates it too.
	 */
	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS keeps each statement from failing when its table is already there.
		db.execSQL("CREATE TABLE IF NOT EXISTS STU_ATTENDANCE (SESSION varchar(50),DATE varchar(50),ATTENDANCE varchar(50));");
		db.execSQL("CREATE TABLE IF NOT EXISTS EXAM_NAMES (EXAM_NAME varchar(50));");
		// The marks and the total are all text columns, so a value such as AB is stored as given.
		db.execSQL("CREATE TABLE IF NOT EXISTS EXAM_RESULT " + "(SUBJECT_NAME varchar(50)," + "OBTAINED_MARKS varchar(50)," + "MAX_MARKS varchar(50)," + "PASS_MARKS VARCHAR(50)," + "TOTAL VARCHAR(50)" + ");");
		// SQLite accepts the bracket-quoted column and type names, and the NOT NULL columns refuse
		// any row that leaves them out.
		db.execSQL("CREATE TABLE IF NOT EXISTS Syllabus_Subjects_Master ([Sub_Id] [int] NOT NULL, [Sub_Name] varchar(50) NULL,[Sub_Stream] varchar(50) NOT NULL,[Sub_Medium] varchar(50) NOT NULL,[Sub_Standard] [int] NOT NULL,[Sub_SchoolID] [int] NOT NULL,[Sub_SessionId] [int] NOT NULL);");
		db.execSQL("CREATE TABLE IF NOT EXISTS Syllabus_Chapter_Master ([Chp_Id] [int] NOT NULL, [Chp_Name] varchar(50) NULL,[Chp_Title] varchar(100) NULL,[Chp_Sub_Id] [int] NOT NULL,[School_Id] [int] NOT NULL,[Session_Id] [int] NOT NULL);");
		db.execSQL("CREATE TABLE IF NOT EXISTS Syllabus_Topic_Master ([Top_id] [int] NOT NULL, [Top_Name] varchar(50) NULL,[Chp_id] [int] NOT NULL,[School_id] [int] NOT NULL,[Session_id] [int] NOT NULL);");
		db.execSQL("CREATE TABLE IF NOT EXISTS Syllabus_Exercise_Master ([Ex_id] [int] NOT NULL, [Ex_Name] varchar(50) NULL,[Top_id] [int] NOT NULL,[Session_id] [int] NOT NULL,[School_id] [int] NOT NULL);");
		db.execSQL("CREATE TABLE IF NOT EXISTS Syllabus_Master ([Sal_id] [int] NOT NULL, [Sal_Description] text NULL,[Sal_Ex_id] [int] NOT NULL,[Sal_Top_id] [int] NOT NULL,[Seesion_id] [int] NOT NULL,[School_id] [int] NOT NULL);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
