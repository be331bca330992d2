package org.b.b;

// Stand-in for the renamed SOAP client's HTTP transport (org.b.b.a_2): a(soapAction,
// envelope) posts the envelope's SOAP 1.1 request to the service URL with that
// SOAPAction and reads the answer's Body into the envelope; IOException on failure.
// Field b is the client's debug switch; nothing is recorded with it.
// Own small code over HttpURLConnection.

import org.b.a.i;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {

	String url;
	public boolean b;

	public a_2(String url) {
		this.url = url;
	}

	public void a(String soapAction, i envelope) throws IOException {
		byte[] request = envelope.b().getBytes("UTF-8");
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
			envelope.b(in);
		} finally {
			in.close();
		}
	}
}
