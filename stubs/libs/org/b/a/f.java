package org.b.a;

// Stand-in for the renamed SOAP client's property (org.b.a.f): a name, a value and
// the value's type, added to an org.b.a.g. Own small code: no package with these
// names or this API is served.

public class f {

	String name;
	Object value;
	Class type;

	public void a(String name) {
		this.name = name;
	}

	public void b(Object value) {
		this.value = value;
	}

	public void a(Class type) {
		this.type = type;
	}
}
