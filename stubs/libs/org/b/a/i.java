package org.b.a;

// Stand-in for the renamed SOAP client's envelope (org.b.a.i): SOAP 1.1 (version
// 110 is the one the app asks for), field p for .NET style, a(request) the object
// to send, field a the first element of the answer's Body (as g) after a call, a()
// the response (its first child), failing on a SOAP fault. b() writes the request
// envelope and b(in) reads the answer; org.b.b.a_2 carries them over HTTP.
// Own small code over the platform's DOM parser.

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class i {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object a;
	public boolean p;
	Object request;

	public i(int version) {
	}

	public void a(Object request) {
		this.request = request;
	}

	public Object a() throws IOException {
		g body = (g) a;
		if (ENV.equals(body.namespace) && "Fault".equals(body.name)) {
			String message = "SOAP fault";
			for (f property : body.properties) {
				if ("faultstring".equals(property.name)) {
					message = String.valueOf(property.value);
				}
			}
			throw new IOException(message);
		}
		return body.a(0);
	}

	public String b() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<soap:Envelope xmlns:soap=\"").append(ENV)
				.append("\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
				.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>");
		((g) request).write(xml, p);
		xml.append("</soap:Body></soap:Envelope>");
		return xml.toString();
	}

	public void b(InputStream in) throws IOException {
		Element body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			body = (Element) factory.newDocumentBuilder().parse(in)
					.getElementsByTagNameNS(ENV, "Body").item(0);
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
		if (body == null) {
			throw new IOException("No SOAP Body in the answer");
		}
		for (Node child = body.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				a = read((Element) child);
				return;
			}
		}
		throw new IOException("Empty SOAP Body in the answer");
	}

	static Object read(Element element) {
		g object = new g(element.getNamespaceURI(), element.getLocalName());
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				f property = new f();
				property.a(child.getLocalName());
				property.b(read((Element) child));
				object.a(property);
			}
		}
		if (object.a() == 0 && element.getTextContent().trim().length() > 0) {
			return element.getTextContent();
		}
		return object;
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
