package org.ksoap2.serialization;

// Stand-in for the SOAP client's object (ksoap2's SoapObject): an element with a namespace,
// a name and its children, each a nested SoapObject or a text value. The request that
// SoapServiceClient builds and the answer that HttpTransportSE reads are both SoapObjects.
// toString gives the element's text. Own small code over the platform's XML.

import java.util.ArrayList;

public class SoapObject {

	String namespace;
	String name;
	ArrayList<PropertyInfo> properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(PropertyInfo property) {
		properties.add(property);
		return this;
	}

	public int getPropertyCount() {
		return properties.size();
	}

	public Object getProperty(int index) {
		return properties.get(index).value;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (PropertyInfo property : properties) {
			text.append(property.value);
		}
		return text.toString();
	}

	// .NET style puts the children in the method's namespace (the default one);
	// otherwise the method gets a prefix and the children none.
	void write(StringBuilder xml, boolean dotNet) {
		String tag = dotNet ? name : "n0:" + name;
		xml.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
				.append(SoapSerializationEnvelope.escape(namespace)).append("\">");
		for (PropertyInfo property : properties) {
			xml.append('<').append(property.name);
			if (property.value == null) {
				xml.append(" xsi:nil=\"true\" />");
				continue;
			}
			if (property.type != null) {
				xml.append(" xsi:type=\"xsd:").append(property.type == int.class ? "int" : "string").append('"');
			}
			xml.append('>').append(SoapSerializationEnvelope.escape(property.value.toString()))
					.append("</").append(property.name).append('>');
		}
		xml.append("</").append(tag).append('>');
	}
}
