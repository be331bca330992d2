package com.a.a.b.a;

// Stand-in for the renamed image scale type (com.a.a.b.a.d); its constant names
// Universal Image Loader 1.9.5's ImageScaleType of the same name.

public enum d {
	IN_SAMPLE_INT
}
