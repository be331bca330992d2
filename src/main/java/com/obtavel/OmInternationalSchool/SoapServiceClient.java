package com.obtavel.OmInternationalSchool;

/**
 * Client for the school SOAP web service. Each query returns the properties of the
 * first result joined with ",,,", or "Error" when the call or the parsing fails.
 */
public class SoapServiceClient {
    
    
    String actionUrl;

    org.b.a.g request = null;
    org.b.a.g lastRequest = null;
    org.b.a.i envelope;
    org.b.b.a_2 transport;
    String baseUrl = "http://webservices.example/";
    private String serviceUrl = "http://webservices.example/service.asmx";

    SoapServiceClient() {
    }

    private void buildStudentSchoolRequest(int grNo,int schoolId,String db,String dbuname,String dbpwd)
    {
        try {
            org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
            org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            org.b.a.f grNoProperty = new org.b.a.f();
            grNoProperty.a("GrNo");
            grNoProperty.b(grNo);
            grNoProperty.a(int.class);
            request.a(grNoProperty);
            org.b.a.f schoolIdProperty = new org.b.a.f();
            schoolIdProperty.a("SchoolId");
            schoolIdProperty.b(schoolId);
            schoolIdProperty.a(int.class);
            request.a(schoolIdProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    private void buildPlayerRequest(int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String playerId,String db,String dbuname,String dbpwd)
    {
        try {
            org.b.a.f schoolIdProperty = new org.b.a.f();
            schoolIdProperty.a("SchoolId");
            schoolIdProperty.b(schoolId);
            schoolIdProperty.a(int.class);
            request.a(schoolIdProperty);
            org.b.a.f streamProperty = new org.b.a.f();
            streamProperty.a("Stream");
            streamProperty.b(stream);
            streamProperty.a(String.class);
            request.a(streamProperty);
             org.b.a.f mediumProperty = new org.b.a.f();
            mediumProperty.a("Medium");
            mediumProperty.b(medium);
            mediumProperty.a(String.class);
            request.a(mediumProperty);
            org.b.a.f standardIdProperty = new org.b.a.f();
            standardIdProperty.a("StandardId");
            standardIdProperty.b(standardId);
            standardIdProperty.a(int.class);
            request.a(standardIdProperty);
            org.b.a.f divisionIdProperty = new org.b.a.f();
            divisionIdProperty.a("DivisionId");
            divisionIdProperty.b(divisionId);
            divisionIdProperty.a(int.class);
            request.a(divisionIdProperty);
             org.b.a.f sessionIdProperty = new org.b.a.f();
            sessionIdProperty.a("SessionId");
            sessionIdProperty.b(sessionId);
            sessionIdProperty.a(int.class);
            request.a(sessionIdProperty);
             org.b.a.f grNoProperty = new org.b.a.f();
            grNoProperty.a("GRNo");
            grNoProperty.b(grNo);
            grNoProperty.a(int.class);
            request.a(grNoProperty);
             org.b.a.f playerIdProperty = new org.b.a.f();
            playerIdProperty.a("PlayerId");
            playerIdProperty.b(playerId);
            playerIdProperty.a(String.class);
            request.a(playerIdProperty);
              org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
           org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    private void buildSchoolRequest(int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd)
    {
        try {
            org.b.a.f schoolIdProperty = new org.b.a.f();
            schoolIdProperty.a("SchoolId");
            schoolIdProperty.b(schoolId);
            schoolIdProperty.a(int.class);
            request.a(schoolIdProperty);
            org.b.a.f streamProperty = new org.b.a.f();
            streamProperty.a("Stream");
            streamProperty.b(stream);
            streamProperty.a(String.class);
            request.a(streamProperty);
             org.b.a.f mediumProperty = new org.b.a.f();
            mediumProperty.a("Medium");
            mediumProperty.b(medium);
            mediumProperty.a(String.class);
            request.a(mediumProperty);
            org.b.a.f standardIdProperty = new org.b.a.f();
            standardIdProperty.a("StandardId");
            standardIdProperty.b(standardId);
            standardIdProperty.a(int.class);
            request.a(standardIdProperty);
            org.b.a.f divisionIdProperty = new org.b.a.f();
            divisionIdProperty.a("DivisionId");
            divisionIdProperty.b(divisionId);
            divisionIdProperty.a(int.class);
            request.a(divisionIdProperty);
             org.b.a.f sessionIdProperty = new org.b.a.f();
            sessionIdProperty.a("SessionId");
            sessionIdProperty.b(sessionId);
            sessionIdProperty.a(int.class);
            request.a(sessionIdProperty);
             org.b.a.f grNoProperty = new org.b.a.f();
            grNoProperty.a("GRNo");
            grNoProperty.b(grNo);
            grNoProperty.a(int.class);
            request.a(grNoProperty);
              org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
           org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    private void buildNoticeRequest(int schoolId, String stream, String medium, int standardId, int divisionId, int sessionId, int grNo, Boolean noticeFlag, String db, String dbuname, String dbpwd) {
        
        try {
            org.b.a.f schoolIdProperty = new org.b.a.f();
            schoolIdProperty.a("SchoolId");
            schoolIdProperty.b(schoolId);
            schoolIdProperty.a(int.class);
            request.a(schoolIdProperty);
            org.b.a.f streamProperty = new org.b.a.f();
            streamProperty.a("Stream");
            streamProperty.b(stream);
            streamProperty.a(String.class);
            request.a(streamProperty);
             org.b.a.f mediumProperty = new org.b.a.f();
            mediumProperty.a("Medium");
            mediumProperty.b(medium);
            mediumProperty.a(String.class);
            request.a(mediumProperty);
            org.b.a.f standardIdProperty = new org.b.a.f();
            standardIdProperty.a("StandardId");
            standardIdProperty.b(standardId);
            standardIdProperty.a(int.class);
            request.a(standardIdProperty);
            org.b.a.f divisionIdProperty = new org.b.a.f();
            divisionIdProperty.a("DivisionId");
            divisionIdProperty.b(divisionId);
            divisionIdProperty.a(int.class);
            request.a(divisionIdProperty);
             org.b.a.f sessionIdProperty = new org.b.a.f();
            sessionIdProperty.a("SessionId");
            sessionIdProperty.b(sessionId);
            sessionIdProperty.a(int.class);
            request.a(sessionIdProperty);
             org.b.a.f grNoProperty = new org.b.a.f();
            grNoProperty.a("GRNo");
            grNoProperty.b(grNo);
            grNoProperty.a(int.class);
            request.a(grNoProperty);
             org.b.a.f noticeFlagProperty = new org.b.a.f();
            noticeFlagProperty.a("NoticeFlag");
            noticeFlagProperty.b(noticeFlag);
            noticeFlagProperty.a(String.class);
            request.a(noticeFlagProperty);
             org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
             org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }
        
    }
    
     private void buildHomeworkRequest(int schoolId, String stream, String medium, int standardId, int divisionId, int sessionId, int grNo, Boolean homeworkFlag, String db, String dbuname, String dbpwd) {
     
        try {
            org.b.a.f schoolIdProperty = new org.b.a.f();
            schoolIdProperty.a("SchoolId");
            schoolIdProperty.b(schoolId);
            schoolIdProperty.a(int.class);
            request.a(schoolIdProperty);
            org.b.a.f streamProperty = new org.b.a.f();
            streamProperty.a("Stream");
            streamProperty.b(stream);
            streamProperty.a(String.class);
            request.a(streamProperty);
             org.b.a.f mediumProperty = new org.b.a.f();
            mediumProperty.a("Medium");
            mediumProperty.b(medium);
            mediumProperty.a(String.class);
            request.a(mediumProperty);
            org.b.a.f standardIdProperty = new org.b.a.f();
            standardIdProperty.a("StandardId");
            standardIdProperty.b(standardId);
            standardIdProperty.a(int.class);
            request.a(standardIdProperty);
            org.b.a.f divisionIdProperty = new org.b.a.f();
            divisionIdProperty.a("DivisionId");
            divisionIdProperty.b(divisionId);
            divisionIdProperty.a(int.class);
            request.a(divisionIdProperty);
             org.b.a.f sessionIdProperty = new org.b.a.f();
            sessionIdProperty.a("SessionId");
            sessionIdProperty.b(sessionId);
            sessionIdProperty.a(int.class);
            request.a(sessionIdProperty);
             org.b.a.f grNoProperty = new org.b.a.f();
            grNoProperty.a("GRNo");
            grNoProperty.b(grNo);
            grNoProperty.a(int.class);
            request.a(grNoProperty);
             org.b.a.f homeworkFlagProperty = new org.b.a.f();
            homeworkFlagProperty.a("HomeworkFlag");
            homeworkFlagProperty.b(homeworkFlag);
            homeworkFlagProperty.a(String.class);
            request.a(homeworkFlagProperty);
             org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
             org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }
        
    }
    
    private void buildStandardRequest(int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd)
    {
        try {
            org.b.a.f schoolIdProperty = new org.b.a.f();
            schoolIdProperty.a("SchoolId");
            schoolIdProperty.b(schoolId);
            schoolIdProperty.a(int.class);
            request.a(schoolIdProperty);
            org.b.a.f streamProperty = new org.b.a.f();
            streamProperty.a("Stream");
            streamProperty.b(stream);
            streamProperty.a(String.class);
            request.a(streamProperty);
             org.b.a.f mediumProperty = new org.b.a.f();
            mediumProperty.a("Medium");
            mediumProperty.b(medium);
            mediumProperty.a(String.class);
            request.a(mediumProperty);
            org.b.a.f standardIdProperty = new org.b.a.f();
            standardIdProperty.a("StandardId");
            standardIdProperty.b(standardId);
            standardIdProperty.a(int.class);
            request.a(standardIdProperty);
            org.b.a.f divisionIdProperty = new org.b.a.f();
            divisionIdProperty.a("DivisionId");
            divisionIdProperty.b(divisionId);
            divisionIdProperty.a(int.class);
            request.a(divisionIdProperty);
             org.b.a.f sessionIdProperty = new org.b.a.f();
            sessionIdProperty.a("SessionId");
            sessionIdProperty.b(sessionId);
            sessionIdProperty.a(int.class);
            request.a(sessionIdProperty);
             org.b.a.f grNoProperty = new org.b.a.f();
            grNoProperty.a("GRNo");
            grNoProperty.b(grNo);
            grNoProperty.a(int.class);
            request.a(grNoProperty);
              org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
           org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    private void buildMediumRequest(int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd)
    {
        try {
            org.b.a.f schoolIdProperty = new org.b.a.f();
            schoolIdProperty.a("School_Id");
            schoolIdProperty.b(schoolId);
            schoolIdProperty.a(int.class);
            request.a(schoolIdProperty);
             org.b.a.f sessionIdProperty = new org.b.a.f();
            sessionIdProperty.a("Session_Id");
            sessionIdProperty.b(sessionId);
            sessionIdProperty.a(int.class);
            request.a(sessionIdProperty);
            org.b.a.f streamProperty = new org.b.a.f();
            streamProperty.a("Stream");
            streamProperty.b(stream);
            streamProperty.a(String.class);
            request.a(streamProperty);
             org.b.a.f mediumProperty = new org.b.a.f();
            mediumProperty.a("Medium");
            mediumProperty.b(medium);
            mediumProperty.a(String.class);
            request.a(mediumProperty);
            org.b.a.f standardIdProperty = new org.b.a.f();
            standardIdProperty.a("Standard_Id");
            standardIdProperty.b(standardId);
            standardIdProperty.a(int.class);
            request.a(standardIdProperty);
            org.b.a.f divisionIdProperty = new org.b.a.f();
            divisionIdProperty.a("Division_Id");
            divisionIdProperty.b(divisionId);
            divisionIdProperty.a(int.class);
            request.a(divisionIdProperty);
             org.b.a.f grNoProperty = new org.b.a.f();
            grNoProperty.a("Gr_No");
            grNoProperty.b(grNo);
            grNoProperty.a(int.class);
            request.a(grNoProperty);
              org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
           org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
   
    
    private void buildDateRequest(String schoolId, String stream, String medium, String standardId, String divisionId, String sessionId, String date, String db, String dbuname, String dbpwd) {
    
        try {
            org.b.a.f schoolIdProperty = new org.b.a.f();
            schoolIdProperty.a("SchoolId");
            schoolIdProperty.b(schoolId);
            schoolIdProperty.a(String.class);
            request.a(schoolIdProperty);
            org.b.a.f divisionIdProperty = new org.b.a.f();
            divisionIdProperty.a("DivisionId");
            divisionIdProperty.b(divisionId);
            divisionIdProperty.a(String.class);
            request.a(divisionIdProperty);
             org.b.a.f sessionIdProperty = new org.b.a.f();
            sessionIdProperty.a("SessionId");
            sessionIdProperty.b(sessionId);
            sessionIdProperty.a(String.class);
            request.a(sessionIdProperty);
            org.b.a.f dateProperty = new org.b.a.f();
            dateProperty.a("Date");
            dateProperty.b(date);
            dateProperty.a(String.class);
            request.a(dateProperty);
            org.b.a.f mediumProperty = new org.b.a.f();
            mediumProperty.a("Medium");
            mediumProperty.b(medium);
            mediumProperty.a(String.class);
            request.a(mediumProperty);
            org.b.a.f standardIdProperty = new org.b.a.f();
            standardIdProperty.a("StandardId");
            standardIdProperty.b(standardId);
            standardIdProperty.a(String.class);
            request.a(standardIdProperty);
            org.b.a.f streamProperty = new org.b.a.f();
            streamProperty.a("Stream");
            streamProperty.b(stream);
            streamProperty.a(String.class);
            request.a(streamProperty);
              org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
           org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }
        
    }
    
    private void buildDbRequest(String db,String dbuname,String dbpwd)
    {
        try {
            org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
           org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
   
    
    private void buildSchoolNameRequest(int grNo,String schoolName,String stuPassword,String db,String dbuname,String dbpwd)
    {
        try {
             org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
             org.b.a.f grNoProperty = new org.b.a.f();
            grNoProperty.a("grno");
            grNoProperty.b(grNo);
            grNoProperty.a(int.class);
            request.a(grNoProperty);
             org.b.a.f schoolNameProperty = new org.b.a.f();
            schoolNameProperty.a("schoolname");
            schoolNameProperty.b(schoolName);
            schoolNameProperty.a(String.class);
            request.a(schoolNameProperty);
            org.b.a.f stuPasswordProperty = new org.b.a.f();
            stuPasswordProperty.a("stu_pswrd");
            stuPasswordProperty.b(stuPassword);
            stuPasswordProperty.a(String.class);
            request.a(stuPasswordProperty);
           org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    
    
    private void buildGrnoRequest(int grNo,String schoolid,String sessionid,String db,String dbuname,String dbpwd)
    {
        try {
            org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
           org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
           org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
             org.b.a.f grNoProperty = new org.b.a.f();
            grNoProperty.a("Grno");
            grNoProperty.b(grNo);
            grNoProperty.a(int.class);
            request.a(grNoProperty);
           org.b.a.f schoolIdProperty = new org.b.a.f();
            schoolIdProperty.a("SCHOOLID");
            schoolIdProperty.b(schoolid);
            schoolIdProperty.a(String.class);
            request.a(schoolIdProperty);
           org.b.a.f sessionIdProperty = new org.b.a.f();
            sessionIdProperty.a("SessionId");
            sessionIdProperty.b(sessionid);
            sessionIdProperty.a(String.class);
            request.a(sessionIdProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    
    private void buildSchoolnameRequest(String schoolname,String db,String dbuname,String dbpwd)
    {
        try {
             org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
           org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
             org.b.a.f schoolNameProperty = new org.b.a.f();
            schoolNameProperty.a("Schoolname");
            schoolNameProperty.b(schoolname);
            schoolNameProperty.a(String.class);
            request.a(schoolNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
   
     private void buildUnderscoreRequest(int schoolId, String stream, String medium, int standardId, int divisionId, int sessionId, int grNo, String db, String dbuname, String dbpwd) {
             
        try {
            org.b.a.f schoolIdProperty = new org.b.a.f();
            schoolIdProperty.a("School_Id");
            schoolIdProperty.b(schoolId);
            schoolIdProperty.a(int.class);
            request.a(schoolIdProperty);
             org.b.a.f sessionIdProperty = new org.b.a.f();
            sessionIdProperty.a("Session_Id");
            sessionIdProperty.b(sessionId);
            sessionIdProperty.a(int.class);
            request.a(sessionIdProperty);
            org.b.a.f streamProperty = new org.b.a.f();
            streamProperty.a("Stream");
            streamProperty.b(stream);
            streamProperty.a(String.class);
            request.a(streamProperty);
             org.b.a.f mediumProperty = new org.b.a.f();
            mediumProperty.a("Medium");
            mediumProperty.b(medium);
            mediumProperty.a(String.class);
            request.a(mediumProperty);
             org.b.a.f standardIdProperty = new org.b.a.f();
            standardIdProperty.a("Standard_Id");
            standardIdProperty.b(standardId);
            standardIdProperty.a(int.class);
            request.a(standardIdProperty);
             org.b.a.f divisionIdProperty = new org.b.a.f();
            divisionIdProperty.a("Division_Id");
            divisionIdProperty.b(divisionId);
            divisionIdProperty.a(int.class);
            request.a(divisionIdProperty);
             org.b.a.f grNoProperty = new org.b.a.f();
            grNoProperty.a("Gr_No");
            grNoProperty.b(grNo);
            grNoProperty.a(int.class);
            request.a(grNoProperty);
            org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
            org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
   
      private void buildSessionIdRequest(int grNo,String schoolid,String sessionid,String db,String dbuname,String dbpwd)
    {
        try {
            org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
            org.b.a.f grNoProperty = new org.b.a.f();
            grNoProperty.a("Grno");
            grNoProperty.b(grNo);
            grNoProperty.a(String.class);
            request.a(grNoProperty);
            org.b.a.f schoolIdProperty = new org.b.a.f();
            schoolIdProperty.a("schoolid");
            schoolIdProperty.b(schoolid);
            schoolIdProperty.a(String.class);
            request.a(schoolIdProperty);
            org.b.a.f sessionIdProperty = new org.b.a.f();
            sessionIdProperty.a("sessionId");
            sessionIdProperty.b(sessionid);
            sessionIdProperty.a(String.class);
            request.a(sessionIdProperty);
            org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
           org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    private void buildDbUserRequest(String db,String dbuname,String dbpwd)
    {
        try {
              org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
            org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);

            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }
       
    }
    
    
    
  private void buildExamRequest(int grNo,String schoolid,String examName,String sessionid,String examHeadid,String division,String db,String dbuname,String dbpwd)
    {
        try {
             org.b.a.f dbProperty = new org.b.a.f();
            dbProperty.a("db");
            dbProperty.b(db);
            dbProperty.a(String.class);
            request.a(dbProperty);
           org.b.a.f dbUserNameProperty = new org.b.a.f();
            dbUserNameProperty.a("dbuname");
            dbUserNameProperty.b(dbuname);
            dbUserNameProperty.a(String.class);
            request.a(dbUserNameProperty);
           org.b.a.f examNameProperty = new org.b.a.f();
            examNameProperty.a("examName");
            examNameProperty.b(examName);
            examNameProperty.a(String.class);
            request.a(examNameProperty);
            org.b.a.f sessionIdProperty = new org.b.a.f();
            sessionIdProperty.a("SessionId");
            sessionIdProperty.b(sessionid);
            sessionIdProperty.a(String.class);
            request.a(sessionIdProperty);
            org.b.a.f dbPasswordProperty = new org.b.a.f();
            dbPasswordProperty.a("dbpwd");
            dbPasswordProperty.b(dbpwd);
            dbPasswordProperty.a(String.class);
            request.a(dbPasswordProperty);
             org.b.a.f grNoProperty = new org.b.a.f();
            grNoProperty.a("Grno");
            grNoProperty.b(grNo);
            grNoProperty.a(int.class);
            request.a(grNoProperty);
            org.b.a.f schoolIdProperty = new org.b.a.f();
            schoolIdProperty.a("SCHOOLID");
            schoolIdProperty.b(schoolid);
            schoolIdProperty.a(String.class);
            request.a(schoolIdProperty);
            org.b.a.f examHeadIdProperty = new org.b.a.f();
            examHeadIdProperty.a("EXAM_HEAD_ID");
            examHeadIdProperty.b(examHeadid);
            examHeadIdProperty.a(String.class);
            request.a(examHeadIdProperty);
            org.b.a.f divisionProperty = new org.b.a.f();
            divisionProperty.a("division");
            divisionProperty.b(division);
            divisionProperty.a(String.class);
            request.a(divisionProperty);
            envelope = new org.b.a.i(110);
            envelope.p=true;
            envelope.a(request);
            transport = new org.b.b.a_2(serviceUrl);
            transport.b= true;
        } catch (Exception e) {
            System.out.println("Soap Exception---->>>" + e.toString());
        }

    }
    
    
    
    public String queryStudentSchoolRecords(String methodName,int grNo,int schoolId,String db,String dbuname,String dbpwd) {
        try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildStudentSchoolRequest(grNo,schoolId,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
    
    public String queryPlayerRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String playerId,String db,String dbuname,String dbpwd) {
        try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildPlayerRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,playerId,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
    
     public String querySchoolRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd) {
      
        try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildSchoolRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
     
      public String queryStandardRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd) {
           try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildStandardRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
      
      public String queryNoticeRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,Boolean noticeFlag,String db,String dbuname,String dbpwd) {
             try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildNoticeRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,noticeFlag,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
      
      public String queryHomeworkRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,Boolean homeworkFlag,String db,String dbuname,String dbpwd) {
             try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildHomeworkRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,homeworkFlag,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
     
     
     public String queryMediumRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd) {
         try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildMediumRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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

      
       public String queryStudentRecords(String methodName,String db,String dbuname,String dbpwd) {
         try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildDbUserRequest(db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
    
   
    
     public String querySessionRecords(String methodName,int grNo,String schoolid, String sessionid,String db,String dbuname,String dbpwd) {
        
        try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildSessionIdRequest(grNo,schoolid,sessionid,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
    
    
     public String queryUnderscoreRecords(String methodName,int schoolId,String stream, String medium,int standardId,int divisionId,int sessionId,int grNo,String db,String dbuname,String dbpwd) {
         try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildUnderscoreRequest(schoolId,stream,medium,standardId,divisionId, sessionId, grNo,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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

       
     
     public String queryDbRecords(String methodName,String db,String dbuname,String dbpwd)
     {
        
         try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildDbRequest(db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
    
    
    
    public String queryGrnoRecords(String methodName,int grNo,String schoolid, String sessionid,String db,String dbuname,String dbpwd) {
        
        try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildGrnoRequest(grNo,schoolid,sessionid,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
                StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
    
    public String queryDateRecords(String methodName,String schoolId,String stream,String medium,String standardId,String divisionId,String sessionId,String date,String db,String dbuname,String dbpwd) {
        
        try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildDateRequest(schoolId,stream,medium, standardId,divisionId, sessionId, date,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
           StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
    
     public String querySchoolNameRecords(String methodName,int grNo,String schoolName,String stuPassword,String db,String dbuname,String dbpwd) {
        
        try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildSchoolNameRequest(grNo,schoolName,stuPassword,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
              StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
       
     public String querySchoolnamenameRecords(String methodName,String schoolName,String db,String dbuname,String dbpwd) {
        
        try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildSchoolnameRequest(schoolName,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
              StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
     
      public String queryExamRecords(String methodName,int grNo,String schoolId,String examName,String sessionId,String examHeadId,String division,String db,String dbuname,String dbpwd) {
        
        try {
            actionUrl = baseUrl+methodName;
            request = new org.b.a.g(baseUrl, methodName);
            buildExamRequest(grNo,schoolId,examName,sessionId,examHeadId,division,db,dbuname,dbpwd);
            try {
                transport.a(actionUrl, envelope);

                envelope.a().toString();
                org.b.a.g body = (org.b.a.g) envelope.a;
              StringBuffer strBuf = new StringBuffer("");
                try {
                    org.b.a.g result = (org.b.a.g) body.a(0);
                    for (int i = 0; i < result.a(); i++) {
                        strBuf.append(result.a(i).toString()+",,,");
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
