package org.ksoap2;

// Stand-in for the SOAP client's envelope base (ksoap2's SoapEnvelope): VER11, the version
// number of SOAP 1.1, which the app asks for. Own small code: ksoap2 is not served.

public class SoapEnvelope {

	public static final int VER11 = 110;
}
