package org.json;

// Stand-in for org.json's XML-to-JSON reader (XML.toJSONObject), which the app calls beside
// the platform's org.json. The org.json:json artifact is served, but its XML needs that
// artifact's own JSONObject, which the platform's org.json shadows (a run stops at
// NoSuchMethodError), so this is own small code over the platform's DOM parser (javax.xml.parsers)
// and org.json: toJSONObject(xml) turns XML text into a JSONObject tree. An element with
// attributes or child elements becomes an object (attributes are keys, its own text goes under
// "content"), an element with only text becomes that text, and repeated children of one name an
// array, whose toString leaves "/" as it is.

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

public class XML {

	public static JSONObject toJSONObject(String xml) throws JSONException {
		JSONObject tree = new JSONObject();
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement();
			put(tree, root.getTagName(), value(root));
		} catch (Exception e) {
			throw new JSONException(e.getMessage());
		}
		return tree;
	}

	static Object value(Element element) throws JSONException {
		JSONObject object = new JSONObject();
		String text = "";
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			put(object, attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				put(object, ((Element) child).getTagName(), value((Element) child));
			} else if (child instanceof Text) {
				text += child.getNodeValue();
			}
		}
		text = text.trim();
		if (object.length() == 0) {
			return text;
		}
		if (text.length() > 0) {
			put(object, "content", text);
		}
		return object;
	}

	static void put(JSONObject object, String key, Object value) throws JSONException {
		Object old = object.opt(key);
		if (old == null) {
			object.put(key, value);
		} else if (old instanceof Array) {
			((Array) old).put(value);
		} else {
			Array array = new Array();
			array.put(old);
			array.put(value);
			object.put(key, array);
		}
	}

	static class Array extends JSONArray {

		@Override
		public String toString() {
			return super.toString().replace("\\/", "/");
		}
	}
}
