/*
 * Checks that queryStudentSchoolRecords returns the string Error both for a method the service
 * faults on and when the connection fails.
 */
package com.obtavel.OmInternationalSchool;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.junit.Test;

public class SoapServiceClientTest extends AppTestCase {

	@Test
	public void errorWhenTheServiceAnswersAFaultOrIsUnreachable() throws Exception {
		SoapServiceClient client = new SoapServiceClient();
		assertEquals("Error", client.queryStudentSchoolRecords("FetchNoSuchThing", 101, 1, "greenfield_db", "greenfield_db", "greenfield_pw"));
		String port = System.getProperty("http.proxyPort");
		// Binding port 0 takes a free port, and closing the socket at once leaves nothing
		// listening there, so pointing http.proxyPort at it makes the connection fail.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			assertEquals("Error", client.queryStudentSchoolRecords("FetchSessionName", 101, 1, "greenfield_db", "greenfield_db", "greenfield_pw"));
		} finally {
			// Restored so that later tests reach the service again.
			System.setProperty("http.proxyPort", port);
		}
	}
}
