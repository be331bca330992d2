package org.ksoap2.serialization;

// Stand-in for the SOAP client's envelope (ksoap2's SoapSerializationEnvelope): SOAP 1.1 (the
// version the app asks for), dotNet for .NET style, setOutputSoapObject(request) the object to
// send, bodyIn the first element of the answer's Body (as a SoapObject) after a call,
// getResponse() the response (its first child), failing on a SOAP fault. write() writes the
// request envelope and parse(in) reads the answer; HttpTransportSE carries them over HTTP.
// Own small code over the platform's DOM parser.

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyIn;
	public boolean dotNet;
	Object request;

	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object request) {
		this.request = request;
	}

	public Object getResponse() throws IOException {
		SoapObject body = (SoapObject) bodyIn;
		if (ENV.equals(body.namespace) && "Fault".equals(body.name)) {
			String message = "SOAP fault";
			for (PropertyInfo property : body.properties) {
				if ("faultstring".equals(property.name)) {
					message = String.valueOf(property.value);
				}
			}
			throw new IOException(message);
		}
		return body.getProperty(0);
	}

	public String write() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<soap:Envelope xmlns:soap=\"").append(ENV)
				.append("\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
				.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>");
		((SoapObject) request).write(xml, dotNet);
		xml.append("</soap:Body></soap:Envelope>");
		return xml.toString();
	}

	public void parse(InputStream in) throws IOException {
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
				bodyIn = read((Element) child);
				return;
			}
		}
		throw new IOException("Empty SOAP Body in the answer");
	}

	static Object read(Element element) {
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				PropertyInfo property = new PropertyInfo();
				property.setName(child.getLocalName());
				property.setValue(read((Element) child));
				object.addProperty(property);
			}
		}
		if (object.getPropertyCount() == 0 && element.getTextContent().trim().length() > 0) {
			return element.getTextContent();
		}
		return object;
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
