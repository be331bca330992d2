package org.b.a;

// Stand-in for the renamed SOAP client's object (org.b.a.g): an element with a
// namespace, a name and its children, each a nested g or a text value. The request
// that SoapServiceClient builds and the answer that org.b.b.a_2 reads are both g.
// toString gives the element's text. Own small code over the platform's XML.

import java.util.ArrayList;

public class g {

	String namespace;
	String name;
	ArrayList<f> properties = new ArrayList<f>();

	public g(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public g a(f property) {
		properties.add(property);
		return this;
	}

	public int a() {
		return properties.size();
	}

	public Object a(int index) {
		return properties.get(index).value;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (f property : properties) {
			text.append(property.value);
		}
		return text.toString();
	}

	// .NET style puts the children in the method's namespace (the default one);
	// otherwise the method gets a prefix and the children none.
	void write(StringBuilder xml, boolean dotNet) {
		String tag = dotNet ? name : "n0:" + name;
		xml.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
				.append(i.escape(namespace)).append("\">");
		for (f property : properties) {
			xml.append('<').append(property.name);
			if (property.value == null) {
				xml.append(" xsi:nil=\"true\" />");
				continue;
			}
			if (property.type != null) {
				xml.append(" xsi:type=\"xsd:").append(property.type == int.class ? "int" : "string").append('"');
			}
			xml.append('>').append(i.escape(property.value.toString()))
					.append("</").append(property.name).append('>');
		}
		xml.append("</").append(tag).append('>');
	}
}
