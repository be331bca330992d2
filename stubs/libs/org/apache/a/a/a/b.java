package org.apache.a.a.a;

// Stand-in for the renamed last-modified file comparator (org.apache.a.a.a.b) whose
// field b MydownloadsActivity sorts with: newest file first. Hands on to
// commons-io's LastModifiedFileComparator.LASTMODIFIED_REVERSE.

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.Comparator;

public class b {

	public static final Comparator<File> b = LastModifiedFileComparator.LASTMODIFIED_REVERSE;
}
