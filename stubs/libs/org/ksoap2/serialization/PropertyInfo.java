package org.ksoap2.serialization;

// Stand-in for the SOAP client's property (ksoap2's PropertyInfo): a name, a value and the
// value's type, added to a SoapObject. Own small code: ksoap2 is not served.

public class PropertyInfo {

	String name;
	Object value;
	Class type;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public void setType(Class type) {
		this.type = type;
	}
}
