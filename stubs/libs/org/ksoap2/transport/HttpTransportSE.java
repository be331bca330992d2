package org.ksoap2.transport;

// Stand-in for the SOAP client's HTTP transport (ksoap2's HttpTransportSE): call(soapAction,
// envelope) posts the envelope's SOAP 1.1 request to the service URL with that SOAPAction and
// reads the answer's Body into the envelope; IOException on failure. debug is the client's
// debug switch; nothing is recorded with it. Own small code over HttpURLConnection.

import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {

	String url;
	public boolean debug;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		byte[] request = envelope.write().getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		OutputStream out = connection.getOutputStream();
		out.write(request);
		out.close();
		// A SOAP fault comes with status 500; its body is read like any answer
		InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
		if (in == null) {
			throw new IOException("HTTP " + connection.getResponseCode());
		}
		try {
			envelope.parse(in);
		} finally {
			in.close();
		}
	}
}
