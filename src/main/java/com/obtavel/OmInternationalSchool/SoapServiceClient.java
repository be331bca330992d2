/*
 * Wraps a SOAP 1.1 web service behind one public query method per remote operation; the caller
 * supplies the operation name, that operation's filter values and the db, dbuname and dbpwd values
 * sent with every request. A query method stores the SOAPAction and a new request object in shared
 * fields, then calls a private builder that appends named parameters and creates a fresh envelope
 * and HTTP transport. The query method then posts the envelope and flattens the first child of the
 * response body into one ",,,"-delimited string. Because request, envelope, transport and
 * actionUrl are fields rewritten by every query, one instance must finish a query before another
 * starts. No exception escapes: builders print theirs, and query methods turn any failure into the
 * same "Error" string.
 */
package com.obtavel.OmInternationalSchool;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client for the school SOAP web service. Each query returns the properties of the
 * first result joined with ",,,", or "Error" when the call or the parsing fails.
 */
public class SoapServiceClient {
    
    
    /**
     * SOAPAction sent with the current query, formed as baseUrl followed directly by the remote
     * method name. A methodName of "GetData" gives baseUrl + "GetData". It is overwritten at the
     * start of every query and read only by transport.call.
     */
    String actionUrl;

    /**
     * Request object shared between a query method and its builder. The query method replaces it
     * with a new SoapObject named after methodName in the baseUrl namespace, then the builder
     * appends parameters to it. Replacing it first is what stops parameters from one query
     * carrying into the next.
     */
    SoapObject request = null;
    SoapObject lastRequest = null;
    /**
     * Recreated by every builder. It carries request out, and after transport.call its bodyIn
     * field holds the parsed reply that the query methods read.
     */
    SoapSerializationEnvelope envelope;
    /**
     * HTTP transport, recreated by every builder and used by the query method only after its
     * builder returns. It is null until the first builder reaches its last lines, and
     * transport.call on null ends in "Error".
     */
    HttpTransportSE transport;
    /**
     * Used twice: as the namespace of every request element and as the prefix of every SOAPAction,
     * so editing it changes both. methodName is appended with no separator added, so any separator
     * must already be part of this value.
     */
    String baseUrl = "http://webservices.example/";
    /**
     * Address every builder hands to HttpTransportSE, i.e. where the HTTP POST actually goes. It
     * is distinct from baseUrl, which only names the namespace and the action.
     */
    private String serviceUrl = "http://webservices.example/service.asmx";

    /**
     * Does no setup; envelope and transport remain null until the first query runs a builder, and
     * the URL fields keep their inline values.
     */
    SoapServiceClient() {
    }

    /**
     * Appends db, dbuname, dbpwd, then GrNo and SchoolId as ints, and only then creates the
     * envelope and transport. It relies on the caller having just put a new SoapObject into
     * request. It returns nothing and reports trouble only on standard output, so the caller
     * learns of a failure only when its own transport.call or parsing throws.
     */
    private void buildStudentSchoolRequest(int grNo,int schoolId,String db,String dbuname,String dbpwd)
    {
        try {
            // Each PropertyInfo becomes one XML element whose name is the string given to setName.
            // The names must match the remote method's parameter names exactly, including case,
            // and they are written in the order addProperty is called.
            PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
            PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            // GrNo is spelled this way only here; other builders use GRNo, Gr_No, grno or Grno,
            // each following its own remote method.
            PropertyInfo grNoProperty = new PropertyInfo();
            grNoProperty.setName("GrNo");
            grNoProperty.setValue(grNo);
            grNoProperty.setType(int.class);
            request.addProperty(grNoProperty);
            PropertyInfo schoolIdProperty = new PropertyInfo();
            schoolIdProperty.setName("SchoolId");
            schoolIdProperty.setValue(schoolId);
            schoolIdProperty.setType(int.class);
            request.addProperty(schoolIdProperty);
            // Created only after all parameters are added, so the envelope is built around the
            // finished request. VER11 also makes HttpTransportSE send actionUrl as a SOAPAction
            // HTTP header.
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Switches ksoap2 to the .NET-compatible way of writing the request body, which every
            // builder here turns on.
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            // Built per query from serviceUrl rather than once in the constructor, so each call
            // opens its own transport object.
            transport = new HttpTransportSE(serviceUrl);
            // With debug on, HttpTransportSE keeps the raw request and response XML in requestDump
            // and responseDump after a call, which helps to see why a query came back as "Error".
            transport.debug= true;
        } catch (Exception e) {
            // The failure is only printed; the method returns normally and the query method goes
            // on to call transport.call with whatever envelope and transport the fields then hold.
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    /**
     * Appends eight filters in the order SchoolId, Stream, Medium, StandardId, DivisionId,
     * SessionId, GRNo, PlayerId, followed by db, dbuname and dbpwd. Apart from PlayerId this
     * matches buildSchoolRequest element for element. The numeric filters are declared with
     * int.class, while Stream, Medium and PlayerId go out as String.class.
     */
    private void buildPlayerRequest(int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String playerId,String db,String dbuname,String dbpwd)
    {
        try {
            PropertyInfo schoolIdProperty = new PropertyInfo();
            schoolIdProperty.setName("SchoolId");
            schoolIdProperty.setValue(schoolId);
            schoolIdProperty.setType(int.class);
            request.addProperty(schoolIdProperty);
            PropertyInfo streamProperty = new PropertyInfo();
            streamProperty.setName("Stream");
            streamProperty.setValue(stream);
            streamProperty.setType(String.class);
            request.addProperty(streamProperty);
             PropertyInfo mediumProperty = new PropertyInfo();
            mediumProperty.setName("Medium");
            mediumProperty.setValue(medium);
            mediumProperty.setType(String.class);
            request.addProperty(mediumProperty);
            PropertyInfo standardIdProperty = new PropertyInfo();
            standardIdProperty.setName("StandardId");
            standardIdProperty.setValue(standardId);
            standardIdProperty.setType(int.class);
            request.addProperty(standardIdProperty);
            PropertyInfo divisionIdProperty = new PropertyInfo();
            divisionIdProperty.setName("DivisionId");
            divisionIdProperty.setValue(divisionId);
            divisionIdProperty.setType(int.class);
            request.addProperty(divisionIdProperty);
             PropertyInfo sessionIdProperty = new PropertyInfo();
            sessionIdProperty.setName("SessionId");
            sessionIdProperty.setValue(sessionId);
            sessionIdProperty.setType(int.class);
            request.addProperty(sessionIdProperty);
             // GRNo with a capital R is the spelling shared by the Player, School, Notice,
             // Homework and NoticeFlag builders.
             PropertyInfo grNoProperty = new PropertyInfo();
            grNoProperty.setName("GRNo");
            grNoProperty.setValue(grNo);
            grNoProperty.setType(int.class);
            request.addProperty(grNoProperty);
             // PlayerId sits after GRNo and before the database values; it is the only element
             // that separates this request from the School one.
             PropertyInfo playerIdProperty = new PropertyInfo();
            playerIdProperty.setName("PlayerId");
            playerIdProperty.setValue(playerId);
            playerIdProperty.setType(String.class);
            request.addProperty(playerIdProperty);
              PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
           PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            // Envelope setup repeats the same three steps as the other builders, so a change to
            // the SOAP version or dotNet flag has to be made in every builder to stay consistent.
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    /**
     * Sends seven class filters (SchoolId, Stream, Medium, StandardId, DivisionId, SessionId,
     * GRNo) and then the database values. buildNoticeFlagRequest produces exactly the same element
     * names, types and order, so the two yield identical XML for the same methodName and
     * arguments.
     */
    private void buildSchoolRequest(int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd)
    {
        try {
            PropertyInfo schoolIdProperty = new PropertyInfo();
            schoolIdProperty.setName("SchoolId");
            schoolIdProperty.setValue(schoolId);
            schoolIdProperty.setType(int.class);
            request.addProperty(schoolIdProperty);
            PropertyInfo streamProperty = new PropertyInfo();
            streamProperty.setName("Stream");
            streamProperty.setValue(stream);
            streamProperty.setType(String.class);
            request.addProperty(streamProperty);
             PropertyInfo mediumProperty = new PropertyInfo();
            mediumProperty.setName("Medium");
            mediumProperty.setValue(medium);
            mediumProperty.setType(String.class);
            request.addProperty(mediumProperty);
            PropertyInfo standardIdProperty = new PropertyInfo();
            standardIdProperty.setName("StandardId");
            standardIdProperty.setValue(standardId);
            standardIdProperty.setType(int.class);
            request.addProperty(standardIdProperty);
            PropertyInfo divisionIdProperty = new PropertyInfo();
            divisionIdProperty.setName("DivisionId");
            divisionIdProperty.setValue(divisionId);
            divisionIdProperty.setType(int.class);
            request.addProperty(divisionIdProperty);
             PropertyInfo sessionIdProperty = new PropertyInfo();
            sessionIdProperty.setName("SessionId");
            sessionIdProperty.setValue(sessionId);
            sessionIdProperty.setType(int.class);
            request.addProperty(sessionIdProperty);
             PropertyInfo grNoProperty = new PropertyInfo();
            grNoProperty.setName("GRNo");
            grNoProperty.setValue(grNo);
            grNoProperty.setType(int.class);
            request.addProperty(grNoProperty);
              // The three database values always follow the filters in this builder, unlike
              // buildGrnoRequest and buildExamRequest, which place some of them first.
              PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
           PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    /**
     * Uses the buildSchoolRequest list with one extra element, NoticeFlag, placed after GRNo and
     * before the database values. The flag arrives as a boxed Boolean rather than a primitive, so
     * it can be passed as an object from the caller unchanged.
     */
    private void buildNoticeRequest(int schoolId, String stream, String medium, int standardId, int divisionId, int sessionId, int grNo, Boolean noticeFlag, String db, String dbuname, String dbpwd) {
        
        try {
            PropertyInfo schoolIdProperty = new PropertyInfo();
            schoolIdProperty.setName("SchoolId");
            schoolIdProperty.setValue(schoolId);
            schoolIdProperty.setType(int.class);
            request.addProperty(schoolIdProperty);
            PropertyInfo streamProperty = new PropertyInfo();
            streamProperty.setName("Stream");
            streamProperty.setValue(stream);
            streamProperty.setType(String.class);
            request.addProperty(streamProperty);
             PropertyInfo mediumProperty = new PropertyInfo();
            mediumProperty.setName("Medium");
            mediumProperty.setValue(medium);
            mediumProperty.setType(String.class);
            request.addProperty(mediumProperty);
            PropertyInfo standardIdProperty = new PropertyInfo();
            standardIdProperty.setName("StandardId");
            standardIdProperty.setValue(standardId);
            standardIdProperty.setType(int.class);
            request.addProperty(standardIdProperty);
            PropertyInfo divisionIdProperty = new PropertyInfo();
            divisionIdProperty.setName("DivisionId");
            divisionIdProperty.setValue(divisionId);
            divisionIdProperty.setType(int.class);
            request.addProperty(divisionIdProperty);
             PropertyInfo sessionIdProperty = new PropertyInfo();
            sessionIdProperty.setName("SessionId");
            sessionIdProperty.setValue(sessionId);
            sessionIdProperty.setType(int.class);
            request.addProperty(sessionIdProperty);
             PropertyInfo grNoProperty = new PropertyInfo();
            grNoProperty.setName("GRNo");
            grNoProperty.setValue(grNo);
            grNoProperty.setType(int.class);
            request.addProperty(grNoProperty);
             // Flag element is inserted at this point so that every element before it keeps the
             // same position as in buildSchoolRequest.
             PropertyInfo noticeFlagProperty = new PropertyInfo();
            noticeFlagProperty.setName("NoticeFlag");
            noticeFlagProperty.setValue(noticeFlag);
            noticeFlagProperty.setType(String.class);
            request.addProperty(noticeFlagProperty);
             PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
             PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }
        
    }
    
     /**
      * Same shape as buildNoticeRequest, with the flag element named HomeworkFlag instead of
      * NoticeFlag. The other ten elements share names, types and order with that builder.
      */
     private void buildHomeworkRequest(int schoolId, String stream, String medium, int standardId, int divisionId, int sessionId, int grNo, Boolean homeworkFlag, String db, String dbuname, String dbpwd) {
     
        try {
            PropertyInfo schoolIdProperty = new PropertyInfo();
            schoolIdProperty.setName("SchoolId");
            schoolIdProperty.setValue(schoolId);
            schoolIdProperty.setType(int.class);
            request.addProperty(schoolIdProperty);
            PropertyInfo streamProperty = new PropertyInfo();
            streamProperty.setName("Stream");
            streamProperty.setValue(stream);
            streamProperty.setType(String.class);
            request.addProperty(streamProperty);
             PropertyInfo mediumProperty = new PropertyInfo();
            mediumProperty.setName("Medium");
            mediumProperty.setValue(medium);
            mediumProperty.setType(String.class);
            request.addProperty(mediumProperty);
            PropertyInfo standardIdProperty = new PropertyInfo();
            standardIdProperty.setName("StandardId");
            standardIdProperty.setValue(standardId);
            standardIdProperty.setType(int.class);
            request.addProperty(standardIdProperty);
            PropertyInfo divisionIdProperty = new PropertyInfo();
            divisionIdProperty.setName("DivisionId");
            divisionIdProperty.setValue(divisionId);
            divisionIdProperty.setType(int.class);
            request.addProperty(divisionIdProperty);
             PropertyInfo sessionIdProperty = new PropertyInfo();
            sessionIdProperty.setName("SessionId");
            sessionIdProperty.setValue(sessionId);
            sessionIdProperty.setType(int.class);
            request.addProperty(sessionIdProperty);
             PropertyInfo grNoProperty = new PropertyInfo();
            grNoProperty.setName("GRNo");
            grNoProperty.setValue(grNo);
            grNoProperty.setType(int.class);
            request.addProperty(grNoProperty);
             // Flag element goes between GRNo and db, in the same slot NoticeFlag takes in
             // buildNoticeRequest.
             PropertyInfo homeworkFlagProperty = new PropertyInfo();
            homeworkFlagProperty.setName("HomeworkFlag");
            homeworkFlagProperty.setValue(homeworkFlag);
            homeworkFlagProperty.setType(String.class);
            request.addProperty(homeworkFlagProperty);
             PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
             PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }
        
    }
    
    /**
     * Emits the same ten elements as buildSchoolRequest in the same order and sends no flag,
     * unlike buildNoticeRequest, which adds NoticeFlag to this list.
     */
    private void buildNoticeFlagRequest(int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd)
    {
        try {
            PropertyInfo schoolIdProperty = new PropertyInfo();
            schoolIdProperty.setName("SchoolId");
            schoolIdProperty.setValue(schoolId);
            schoolIdProperty.setType(int.class);
            request.addProperty(schoolIdProperty);
            PropertyInfo streamProperty = new PropertyInfo();
            streamProperty.setName("Stream");
            streamProperty.setValue(stream);
            streamProperty.setType(String.class);
            request.addProperty(streamProperty);
             PropertyInfo mediumProperty = new PropertyInfo();
            mediumProperty.setName("Medium");
            mediumProperty.setValue(medium);
            mediumProperty.setType(String.class);
            request.addProperty(mediumProperty);
            PropertyInfo standardIdProperty = new PropertyInfo();
            standardIdProperty.setName("StandardId");
            standardIdProperty.setValue(standardId);
            standardIdProperty.setType(int.class);
            request.addProperty(standardIdProperty);
            PropertyInfo divisionIdProperty = new PropertyInfo();
            divisionIdProperty.setName("DivisionId");
            divisionIdProperty.setValue(divisionId);
            divisionIdProperty.setType(int.class);
            request.addProperty(divisionIdProperty);
             PropertyInfo sessionIdProperty = new PropertyInfo();
            sessionIdProperty.setName("SessionId");
            sessionIdProperty.setValue(sessionId);
            sessionIdProperty.setType(int.class);
            request.addProperty(sessionIdProperty);
             PropertyInfo grNoProperty = new PropertyInfo();
            grNoProperty.setName("GRNo");
            grNoProperty.setValue(grNo);
            grNoProperty.setType(int.class);
            request.addProperty(grNoProperty);
              PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
           PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    /**
     * Uses underscore element names (School_Id, Session_Id, Standard_Id, Division_Id, Gr_No) where
     * the sibling filter builders use camel case. It also moves Session_Id up to second place,
     * right after School_Id. buildBehaviourRequest emits the identical names and order.
     */
    private void buildHomeworkFlagRequest(int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd)
    {
        try {
            PropertyInfo schoolIdProperty = new PropertyInfo();
            schoolIdProperty.setName("School_Id");
            schoolIdProperty.setValue(schoolId);
            schoolIdProperty.setType(int.class);
            request.addProperty(schoolIdProperty);
             // Session_Id is added before Stream here, not after DivisionId as in the camel-case
             // builders.
             PropertyInfo sessionIdProperty = new PropertyInfo();
            sessionIdProperty.setName("Session_Id");
            sessionIdProperty.setValue(sessionId);
            sessionIdProperty.setType(int.class);
            request.addProperty(sessionIdProperty);
            PropertyInfo streamProperty = new PropertyInfo();
            streamProperty.setName("Stream");
            streamProperty.setValue(stream);
            streamProperty.setType(String.class);
            request.addProperty(streamProperty);
             PropertyInfo mediumProperty = new PropertyInfo();
            mediumProperty.setName("Medium");
            mediumProperty.setValue(medium);
            mediumProperty.setType(String.class);
            request.addProperty(mediumProperty);
            PropertyInfo standardIdProperty = new PropertyInfo();
            standardIdProperty.setName("Standard_Id");
            standardIdProperty.setValue(standardId);
            standardIdProperty.setType(int.class);
            request.addProperty(standardIdProperty);
            PropertyInfo divisionIdProperty = new PropertyInfo();
            divisionIdProperty.setName("Division_Id");
            divisionIdProperty.setValue(divisionId);
            divisionIdProperty.setType(int.class);
            request.addProperty(divisionIdProperty);
             // Gr_No follows Division_Id and is the last filter before the database values.
             PropertyInfo grNoProperty = new PropertyInfo();
            grNoProperty.setName("Gr_No");
            grNoProperty.setValue(grNo);
            grNoProperty.setType(int.class);
            request.addProperty(grNoProperty);
              PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
           PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
   
    
    /**
     * Takes every id as a String and declares every element as String.class, so values go out
     * exactly as the caller formatted them. The order is SchoolId, DivisionId, SessionId, Date,
     * Medium, StandardId, Stream, then the database values, which differs from the order of this
     * method's own arguments.
     */
    private void buildDateRequest(String schoolId, String stream, String medium, String standardId, String divisionId, String sessionId, String date, String db, String dbuname, String dbpwd) {
    
        try {
            PropertyInfo schoolIdProperty = new PropertyInfo();
            schoolIdProperty.setName("SchoolId");
            schoolIdProperty.setValue(schoolId);
            schoolIdProperty.setType(String.class);
            request.addProperty(schoolIdProperty);
            PropertyInfo divisionIdProperty = new PropertyInfo();
            divisionIdProperty.setName("DivisionId");
            divisionIdProperty.setValue(divisionId);
            divisionIdProperty.setType(String.class);
            request.addProperty(divisionIdProperty);
             PropertyInfo sessionIdProperty = new PropertyInfo();
            sessionIdProperty.setName("SessionId");
            sessionIdProperty.setValue(sessionId);
            sessionIdProperty.setType(String.class);
            request.addProperty(sessionIdProperty);
            // Date is passed through untouched; no parsing, validation or formatting happens on
            // this side, so its format is whatever the caller built.
            PropertyInfo dateProperty = new PropertyInfo();
            dateProperty.setName("Date");
            dateProperty.setValue(date);
            dateProperty.setType(String.class);
            request.addProperty(dateProperty);
            PropertyInfo mediumProperty = new PropertyInfo();
            mediumProperty.setName("Medium");
            mediumProperty.setValue(medium);
            mediumProperty.setType(String.class);
            request.addProperty(mediumProperty);
            PropertyInfo standardIdProperty = new PropertyInfo();
            standardIdProperty.setName("StandardId");
            standardIdProperty.setValue(standardId);
            standardIdProperty.setType(String.class);
            request.addProperty(standardIdProperty);
            // Stream is added last among the filters even though it is the second argument; a
            // maintainer reordering elements should follow this sequence, not the parameter list.
            PropertyInfo streamProperty = new PropertyInfo();
            streamProperty.setName("Stream");
            streamProperty.setValue(stream);
            streamProperty.setType(String.class);
            request.addProperty(streamProperty);
              PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
           PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }
        
    }
    
    /**
     * Adds only db, dbuname and dbpwd. buildSchoolListRequest produces the same three elements in
     * the same order, so queryDbRecords and querySchoolListRecords differ only in the methodName
     * their callers pass.
     */
    private void buildDbRequest(String db,String dbuname,String dbpwd)
    {
        try {
            PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
           PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
   
    
    /**
     * Puts db first, then the lookup values under lower-case names (grno, schoolname, stu_pswrd),
     * and only then dbuname and dbpwd. grNo is the sole int element.
     */
    private void buildSchoolNameRequest(int grNo,String schoolName,String stuPassword,String db,String dbuname,String dbpwd)
    {
        try {
             PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
             PropertyInfo grNoProperty = new PropertyInfo();
            // Lower-case grno, unlike the GrNo, GRNo and Grno used by other builders.
            grNoProperty.setName("grno");
            grNoProperty.setValue(grNo);
            grNoProperty.setType(int.class);
            request.addProperty(grNoProperty);
             PropertyInfo schoolNameProperty = new PropertyInfo();
            schoolNameProperty.setName("schoolname");
            schoolNameProperty.setValue(schoolName);
            schoolNameProperty.setType(String.class);
            request.addProperty(schoolNameProperty);
            // stu_pswrd carries the stuPassword argument as a String and is separate from the
            // dbpwd element added below.
            PropertyInfo stuPasswordProperty = new PropertyInfo();
            stuPasswordProperty.setName("stu_pswrd");
            stuPasswordProperty.setValue(stuPassword);
            stuPasswordProperty.setType(String.class);
            request.addProperty(stuPasswordProperty);
           PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    
    
    /**
     * Places the three database values first and the lookup values after them. grNo stays an int
     * under Grno, while schoolid and sessionid arrive already as Strings and go out under SCHOOLID
     * and SessionId.
     */
    private void buildGrnoRequest(int grNo,String schoolid,String sessionid,String db,String dbuname,String dbpwd)
    {
        try {
            PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
           PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
           PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
             PropertyInfo grNoProperty = new PropertyInfo();
            grNoProperty.setName("Grno");
            grNoProperty.setValue(grNo);
            grNoProperty.setType(int.class);
            request.addProperty(grNoProperty);
           // SCHOOLID in capitals is shared with buildExamRequest; the other builders use
           // SchoolId, School_Id or schoolid.
           PropertyInfo schoolIdProperty = new PropertyInfo();
            schoolIdProperty.setName("SCHOOLID");
            schoolIdProperty.setValue(schoolid);
            schoolIdProperty.setType(String.class);
            request.addProperty(schoolIdProperty);
           PropertyInfo sessionIdProperty = new PropertyInfo();
            sessionIdProperty.setName("SessionId");
            sessionIdProperty.setValue(sessionid);
            sessionIdProperty.setType(String.class);
            request.addProperty(sessionIdProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    
    /**
     * Only String elements: db, dbuname, Schoolname and dbpwd, with the school name inserted
     * between dbuname and dbpwd. There is no numeric parameter, so nothing here depends on int
     * serialization.
     */
    private void buildDbCredentialsRequest(String schoolname,String db,String dbuname,String dbpwd)
    {
        try {
             PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
           PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
             // Schoolname with a capital S, unlike schoolname in buildSchoolNameRequest.
             PropertyInfo schoolNameProperty = new PropertyInfo();
            schoolNameProperty.setName("Schoolname");
            schoolNameProperty.setValue(schoolname);
            schoolNameProperty.setType(String.class);
            request.addProperty(schoolNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
   
     /**
      * Produces the same underscore-named elements in the same order as buildHomeworkFlagRequest:
      * School_Id, Session_Id, Stream, Medium, Standard_Id, Division_Id, Gr_No, then the database
      * values. For equal arguments the two requests differ only in the methodName set by the
      * caller.
      */
     private void buildBehaviourRequest(int schoolId, String stream, String medium, int standardId, int divisionId, int sessionId, int grNo, String db, String dbuname, String dbpwd) {
             
        try {
            PropertyInfo schoolIdProperty = new PropertyInfo();
            schoolIdProperty.setName("School_Id");
            schoolIdProperty.setValue(schoolId);
            schoolIdProperty.setType(int.class);
            request.addProperty(schoolIdProperty);
             // Session_Id comes second here as well, matching buildHomeworkFlagRequest.
             PropertyInfo sessionIdProperty = new PropertyInfo();
            sessionIdProperty.setName("Session_Id");
            sessionIdProperty.setValue(sessionId);
            sessionIdProperty.setType(int.class);
            request.addProperty(sessionIdProperty);
            PropertyInfo streamProperty = new PropertyInfo();
            streamProperty.setName("Stream");
            streamProperty.setValue(stream);
            streamProperty.setType(String.class);
            request.addProperty(streamProperty);
             PropertyInfo mediumProperty = new PropertyInfo();
            mediumProperty.setName("Medium");
            mediumProperty.setValue(medium);
            mediumProperty.setType(String.class);
            request.addProperty(mediumProperty);
             PropertyInfo standardIdProperty = new PropertyInfo();
            standardIdProperty.setName("Standard_Id");
            standardIdProperty.setValue(standardId);
            standardIdProperty.setType(int.class);
            request.addProperty(standardIdProperty);
             PropertyInfo divisionIdProperty = new PropertyInfo();
            divisionIdProperty.setName("Division_Id");
            divisionIdProperty.setValue(divisionId);
            divisionIdProperty.setType(int.class);
            request.addProperty(divisionIdProperty);
             PropertyInfo grNoProperty = new PropertyInfo();
            grNoProperty.setName("Gr_No");
            grNoProperty.setValue(grNo);
            grNoProperty.setType(int.class);
            request.addProperty(grNoProperty);
            PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
            PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
   
      /**
       * Takes the same arguments as buildGrnoRequest but sends different element names and order:
       * db, Grno, schoolid, sessionId, dbuname, dbpwd. So querySessionRecords and queryGrnoRecords
       * cannot swap builders without changing the XML the service receives.
       */
      private void buildSessionIdRequest(int grNo,String schoolid,String sessionid,String db,String dbuname,String dbpwd)
    {
        try {
            PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
            PropertyInfo grNoProperty = new PropertyInfo();
            grNoProperty.setName("Grno");
            grNoProperty.setValue(grNo);
            grNoProperty.setType(String.class);
            request.addProperty(grNoProperty);
            // schoolid and sessionId here are lower camel case, while buildGrnoRequest writes
            // SCHOOLID and SessionId for the same values.
            PropertyInfo schoolIdProperty = new PropertyInfo();
            schoolIdProperty.setName("schoolid");
            schoolIdProperty.setValue(schoolid);
            schoolIdProperty.setType(String.class);
            request.addProperty(schoolIdProperty);
            PropertyInfo sessionIdProperty = new PropertyInfo();
            sessionIdProperty.setName("sessionId");
            sessionIdProperty.setValue(sessionid);
            sessionIdProperty.setType(String.class);
            request.addProperty(sessionIdProperty);
            PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
           PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    /**
     * Emits only db, dbuname and dbpwd, the same elements in the same order as buildDbRequest.
     */
    private void buildSchoolListRequest(String db,String dbuname,String dbpwd)
    {
        try {
              PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
            PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);

            // Envelope and transport are set up exactly as in the other builders once the three
            // database elements are in place.
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }
       
    }
    
    
    
  /**
   * Mixes the database values into the exam filters, in the order db, dbuname, examName,
   * SessionId, dbpwd, Grno, SCHOOLID, EXAM_HEAD_ID, division. Only Grno is declared as an int;
   * every other value, including examHeadid and division, is sent as a String.
   */
  private void buildExamRequest(int grNo,String schoolid,String examName,String sessionid,String examHeadid,String division,String db,String dbuname,String dbpwd)
    {
        try {
             PropertyInfo dbProperty = new PropertyInfo();
            dbProperty.setName("db");
            dbProperty.setValue(db);
            dbProperty.setType(String.class);
            request.addProperty(dbProperty);
           PropertyInfo dbUserNameProperty = new PropertyInfo();
            dbUserNameProperty.setName("dbuname");
            dbUserNameProperty.setValue(dbuname);
            dbUserNameProperty.setType(String.class);
            request.addProperty(dbUserNameProperty);
           PropertyInfo examNameProperty = new PropertyInfo();
            examNameProperty.setName("examName");
            examNameProperty.setValue(examName);
            examNameProperty.setType(String.class);
            request.addProperty(examNameProperty);
            PropertyInfo sessionIdProperty = new PropertyInfo();
            sessionIdProperty.setName("SessionId");
            sessionIdProperty.setValue(sessionid);
            sessionIdProperty.setType(String.class);
            request.addProperty(sessionIdProperty);
            PropertyInfo dbPasswordProperty = new PropertyInfo();
            dbPasswordProperty.setName("dbpwd");
            dbPasswordProperty.setValue(dbpwd);
            dbPasswordProperty.setType(String.class);
            request.addProperty(dbPasswordProperty);
             PropertyInfo grNoProperty = new PropertyInfo();
            grNoProperty.setName("Grno");
            grNoProperty.setValue(grNo);
            grNoProperty.setType(int.class);
            request.addProperty(grNoProperty);
            PropertyInfo schoolIdProperty = new PropertyInfo();
            schoolIdProperty.setName("SCHOOLID");
            schoolIdProperty.setValue(schoolid);
            schoolIdProperty.setType(String.class);
            request.addProperty(schoolIdProperty);
            // EXAM_HEAD_ID is fully upper case, while division just below is fully lower case;
            // both must match the remote method's parameter names as written.
            PropertyInfo examHeadIdProperty = new PropertyInfo();
            examHeadIdProperty.setName("EXAM_HEAD_ID");
            examHeadIdProperty.setValue(examHeadid);
            examHeadIdProperty.setType(String.class);
            request.addProperty(examHeadIdProperty);
            PropertyInfo divisionProperty = new PropertyInfo();
            divisionProperty.setName("division");
            divisionProperty.setValue(division);
            divisionProperty.setType(String.class);
            request.addProperty(divisionProperty);
            envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            transport = new HttpTransportSE(serviceUrl);
            transport.debug= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    
    
    /**
     * Runs one remote call named by methodName with GrNo and SchoolId as arguments. It sets
     * actionUrl and a fresh request, lets buildStudentSchoolRequest fill request and rebuild
     * envelope and transport, posts, then flattens envelope.bodyIn. With methodName "GetStudent"
     * the action becomes baseUrl + "GetStudent" and the request element is GetStudent in the
     * baseUrl namespace.
     */
    public String queryStudentSchoolRecords(String methodName,int grNo,int schoolId,String db,String dbuname,String dbpwd) {
        try {
            actionUrl = baseUrl+methodName;
            // Must come before the builder, because the builder appends to request and would
            // otherwise add to the previous query's object or fail on null.
            request = new SoapObject(baseUrl, methodName);
            buildStudentSchoolRequest(grNo,schoolId,db,dbuname,dbpwd);
            try {
                // Blocking HTTP POST of envelope with actionUrl as SOAPAction; when it returns,
                // envelope.bodyIn holds the parsed response. Network and HTTP errors throw into
                // the catch below.
                transport.call(actionUrl, envelope);

                // The returned text is discarded; the line still acts as a check. getResponse
                // throws the SoapFault when the service replied with a fault, and it returns null
                // for a body with no properties, making toString throw. Both cases end in "Error".
                envelope.getResponse().toString();
                // bodyIn is the response element, and only its property 0 is read, as the result;
                // any further properties of the body are ignored.
                SoapObject body = (SoapObject) envelope.bodyIn;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    // Cast fails with ClassCastException when property 0 is a plain value (a
                    // SoapPrimitive) rather than a complex object, as happens when the method
                    // returns a single scalar; that also yields "Error".
                    SoapObject result = (SoapObject) body.getProperty(0);
                    // Appends each child's toString followed by ",,,". Children "12", "5" and "A"
                    // give "12,,,5,,,A,,,", trailing delimiter included. A result with zero
                    // children gives the empty string, not "Error", and a complex child appears in
                    // ksoap2's own toString form rather than flattened.
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    // Parsing errors return the same string as transport errors, so callers cannot
                    // tell where a query failed.
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              // Reached when transport.call, getResponse, its toString or the bodyIn cast throws.
              return "Error";
            }
        } catch (Exception e) {
            // Only exceptions raised outside the builder's own try block, such as from building
            // the SoapObject, reach this outer handler.
            return "Error";
        }
    }
    
    /**
     * Forwards its eleven arguments after methodName to buildPlayerRequest in the same order, then
     * posts and flattens the reply exactly as queryStudentSchoolRecords does. Only the request
     * content differs, including the extra PlayerId element.
     */
    public String queryPlayerRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String playerId,String db,String dbuname,String dbpwd) {
        try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            buildPlayerRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,playerId,db,dbuname,dbpwd);
            try {
                // actionUrl and envelope must belong to this query: actionUrl was set two
                // statements up, and envelope was replaced inside buildPlayerRequest.
                transport.call(actionUrl, envelope);

                // Throws on a fault reply or an empty body, diverting to "Error" before bodyIn is
                // read.
                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        // One ",,," follows every value, so the returned string ends with the
                        // delimiter whenever the result has at least one child.
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }
    
     /**
      * Sends the seven class filters through buildSchoolRequest. Since that builder and
      * buildNoticeFlagRequest emit identical XML, this method and queryNoticeFlagRecords send the
      * same request for the same methodName and arguments.
      */
     public String querySchoolRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd) {
      
        try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            // Argument order here matches buildSchoolRequest's parameters one to one; schoolId
            // comes first, and the database values come last.
            buildSchoolRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,db,dbuname,dbpwd);
            try {
                transport.call(actionUrl, envelope);

                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    // Only the first property of bodyIn is treated as the result; later properties
                    // of the body are never read.
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }
     
      /**
       * Builds its request with buildNoticeFlagRequest, which sends no flag value, and returns the
       * first result's children joined by ",,," or "Error". It differs from querySchoolRecords
       * only through the methodName a caller passes.
       */
      public String queryNoticeFlagRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd) {
           try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            buildNoticeFlagRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,db,dbuname,dbpwd);
            try {
                transport.call(actionUrl, envelope);

                // Same fault and empty-body check as in the other query methods; a fault never
                // reaches the parsing step.
                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }
      
      /**
       * Like querySchoolRecords with one more argument, noticeFlag, which is forwarded to
       * buildNoticeRequest and sent as the NoticeFlag element between GRNo and db.
       */
      public String queryNoticeRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,Boolean noticeFlag,String db,String dbuname,String dbpwd) {
             try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            // noticeFlag is passed after grNo, matching the builder's parameter list; swapping it
            // with the database strings would not compile because of its Boolean type.
            buildNoticeRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,noticeFlag,db,dbuname,dbpwd);
            try {
                transport.call(actionUrl, envelope);

                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    SoapObject result = (SoapObject) body.getProperty(0);
                    // Each child's text is appended unchanged, so a value that itself contains
                    // ",,," would split into extra fields for anyone splitting on that delimiter.
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }
      
      /**
       * Mirror of queryNoticeRecords for the HomeworkFlag element, routed through
       * buildHomeworkRequest; the flow from actionUrl to the delimited result is the same.
       */
      public String queryHomeworkRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,Boolean homeworkFlag,String db,String dbuname,String dbpwd) {
             try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            buildHomeworkRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,homeworkFlag,db,dbuname,dbpwd);
            try {
                transport.call(actionUrl, envelope);

                // Checks for a fault or empty response; the result text is thrown away.
                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }
     
     
     /**
      * Routes through buildHomeworkFlagRequest, so the service receives underscore element names
      * such as School_Id and Gr_No. The argument list itself is in the usual camel-case order, and
      * the builder does the renaming and reordering.
      */
     public String queryHomeworkFlagRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd) {
         try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            // Arguments are given in the order schoolId, stream, medium, standardId, divisionId,
            // sessionId, grNo; the builder, not this call, moves Session_Id to second place.
            buildHomeworkFlagRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,db,dbuname,dbpwd);
            try {
                transport.call(actionUrl, envelope);

                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }

      
       /**
        * Sends only the three database values via buildSchoolListRequest, producing the same XML
        * as queryDbRecords for the same methodName.
        */
       public String querySchoolListRecords(String methodName,String db,String dbuname,String dbpwd) {
         try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            buildSchoolListRequest(db,dbuname,dbpwd);
            try {
                transport.call(actionUrl, envelope);

                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    // For a list-shaped reply only the first element of the response body is
                    // flattened, so only one result object's children end up in the string.
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }
    
   
    
     /**
      * Passes grNo, schoolid and sessionid to buildSessionIdRequest, which sends them as Grno,
      * schoolid and sessionId. It takes the same arguments as queryGrnoRecords, but the element
      * names and order sent differ.
      */
     public String querySessionRecords(String methodName,int grNo,String schoolid, String sessionid,String db,String dbuname,String dbpwd) {
        
        try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            buildSessionIdRequest(grNo,schoolid,sessionid,db,dbuname,dbpwd);
            try {
                // Same blocking call as in the other query methods; nothing here retries or times
                // out beyond what HttpTransportSE does by default.
                transport.call(actionUrl, envelope);

                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                   }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }
    
    
     /**
      * Sends the underscore-named class filters through buildBehaviourRequest. For the same
      * arguments this produces the same element sequence as queryHomeworkFlagRecords, and only
      * methodName tells them apart.
      */
     public String queryBehaviourRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd) {
         try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            buildBehaviourRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,db,dbuname,dbpwd);
            try {
                // SOAPAction and request element name both come from methodName, so a misspelled
                // name produces a mismatched action and the reply handling then returns "Error".
                transport.call(actionUrl, envelope);

                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }

       
     
     /**
      * Builds the request from only db, dbuname and dbpwd using buildDbRequest, then posts and
      * flattens as in the other query methods.
      */
     public String queryDbRecords(String methodName,String db,String dbuname,String dbpwd)
     {
        
         try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            buildDbRequest(db,dbuname,dbpwd);
            try {
                transport.call(actionUrl, envelope);

                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    // If the response's first property is a complex object with no children, the
                    // loop does not run and the method returns "".
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
     }
    
    
    
    /**
     * Sends the database values first, then Grno as an int and SCHOOLID and SessionId as the
     * strings given, via buildGrnoRequest.
     */
    public String queryGrnoRecords(String methodName,int grNo,String schoolid, String sessionid,String db,String dbuname,String dbpwd) {
        
        try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            // schoolid and sessionid stay Strings all the way to the XML; no conversion to numbers
            // happens here or in the builder.
            buildGrnoRequest(grNo,schoolid,sessionid,db,dbuname,dbpwd);
            try {
                transport.call(actionUrl, envelope);

                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }
    
    /**
     * Every argument except methodName is a String and is forwarded to buildDateRequest in the
     * same order it arrives. The builder then emits the elements in its own fixed order, SchoolId
     * first and Stream last among the filters.
     */
    public String queryDateRecords(String methodName,String schoolId,String stream,String medium,String standardId,String divisionId,String sessionId,String date,String db,String dbuname,String dbpwd) {
        
        try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            // date is forwarded untouched, so whatever text the caller built is what the service
            // receives in the Date element.
            buildDateRequest(schoolId,stream,medium, standardId,divisionId, sessionId, date,db,dbuname,dbpwd);
            try {
                transport.call(actionUrl, envelope);

                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
           StringBuffer strBuf = new StringBuffer("");
                try {
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }
    
     /**
      * Forwards grNo, schoolName and stuPassword together with the database values to
      * buildSchoolNameRequest, then posts and flattens the reply.
      */
     public String querySchoolNameRecords(String methodName,int grNo,String schoolName,String stuPassword,String db,String dbuname,String dbpwd) {
        
        try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            // stuPassword ends up in the stu_pswrd element, separate from dbpwd.
            buildSchoolNameRequest(grNo,schoolName,stuPassword,db,dbuname,dbpwd);
            try {
                transport.call(actionUrl, envelope);

                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
              StringBuffer strBuf = new StringBuffer("");
                try {
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
            return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }
       
     /**
      * Forwards schoolName and the database values to buildDbCredentialsRequest, which sends the
      * name as Schoolname between dbuname and dbpwd; the reply is flattened as in the other query
      * methods.
      */
     public String queryDbCredentialsRecords(String methodName,String schoolName,String db,String dbuname,String dbpwd) {
        
        try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            buildDbCredentialsRequest(schoolName,db,dbuname,dbpwd);
            try {
                transport.call(actionUrl, envelope);

                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
              StringBuffer strBuf = new StringBuffer("");
                try {
                    SoapObject result = (SoapObject) body.getProperty(0);
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }
     
      /**
       * Forwards the exam filters to buildExamRequest, which interleaves them with the database
       * values and sends schoolId as SCHOOLID and examHeadId as EXAM_HEAD_ID. The returned string,
       * or "Error", is produced the same way as for the other queries.
       */
      public String queryExamRecords(String methodName,int grNo,String schoolId,String examName,String sessionId,String examHeadId,String division,String db,String dbuname,String dbpwd) {
        
        try {
            actionUrl = baseUrl+methodName;
            request = new SoapObject(baseUrl, methodName);
            // Argument order must match buildExamRequest's parameters: grNo, schoolId, examName,
            // sessionId, examHeadId, division and then the database values. Since most of these
            // are Strings, the compiler cannot catch a swapped pair.
            buildExamRequest(grNo,schoolId,examName,sessionId,examHeadId,division,db,dbuname,dbpwd);
            try {
                transport.call(actionUrl, envelope);

                envelope.getResponse().toString();
                SoapObject body = (SoapObject) envelope.bodyIn;
              StringBuffer strBuf = new StringBuffer("");
                try {
                    SoapObject result = (SoapObject) body.getProperty(0);
                    // As in every query method, only property 0 of bodyIn is walked, and each
                    // child's value is followed by ",,," in the returned string.
                    for (int i = 0; i < result.getPropertyCount(); i++) {
                        strBuf.append(result.getProperty(i).toString()+",,,");
                    }
                } catch (Exception xx) {
                    return "Error";
                }
                return strBuf.toString();
            } catch (Exception ex) {
              return "Error";
            }
        } catch (Exception e) {
            return "Error";
        }
    }

}
