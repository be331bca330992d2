package org.a;

// Stand-in for the renamed JSON library's checked exception (org.a.b),
// thrown by the tree in org.a.c and the XML reading in org.a.h.

public class b extends Exception {

	public b(String message) {
		super(message);
	}
}
