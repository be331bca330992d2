/*
 * Stand-in for the school's web service (service.asmx and its image folders), for tests and the start;
 * it replaces the school's server, which can't be had. The app reaches it through Java's
 * http.proxyHost/http.proxyPort set to 127.0.0.1 and this server's port, so it answers by path for any
 * host name: SOAP 1.1 and form POSTs to /service.asmx, each method one parameterised statement over an
 * in-memory H2 database loaded from school.sql (jdbc:h2:mem:school, which a test may open beside it to
 * add a case's rows), and GETs of the placeholder images beside it.
 */
package schoolservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

import javax.xml.parsers.DocumentBuilderFactory;

import org.h2.tools.RunScript;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class SchoolService {

	/**
	 * Namespace given to every SOAP response element and to the ArrayOfString root of form
	 * answers.
	 */
	private static final String NS = "http://webservices.example/";
	private static final String XML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
	/**
	 * Response envelope; its %s takes either the method's Response element or a soap:Fault.
	 */
	private static final String SOAP = XML + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>%s</soap:Body></soap:Envelope>";
	/**
	 * H2 expression that turns a date column into dd-MM-yyyy text; it is used both for the dates
	 * sent back and, in FetchHomeworkInfo, for comparing with the Date field, which must therefore
	 * come in that same form.
	 */
	private static final String DAY = "FORMATDATETIME(%s, 'dd-MM-yyyy')";

	// method -> { SQL, the request fields bound to its parameters in order }
	private static final Map<String, String[]> METHODS = new HashMap<String, String[]>();

	/**
	 * Set by start and used by handle and stop, so start must run before any request or stop.
	 */
	private static HttpServer server;
	private static Connection db;

	static {
		// Field names are matched case-sensitively against the request's element names or form
		// keys, which is why methods differ (GRNo, Gr_No, Grno); a field the request lacks binds
		// SQL NULL and so usually matches no row.
		method("FetchSchoolName", "SELECT name FROM school ORDER BY name");
		method("FetchDBnameAndDBPassword", "SELECT db_name, db_password FROM school WHERE name = ?", "Schoolname");
		method("GetSchool", "SELECT id, name FROM school ORDER BY id");
		method("FetchStudentInfo", "SELECT st.grno, first_name, last_name, middle_name, sc.name, std, medium, division, roll_no, standard_id, division_id, stream, session_id"
				+ " FROM student st JOIN school sc ON sc.id = st.school_id WHERE grno = ? AND sc.name = ? AND password = ?", "grno", "schoolname", "stu_pswrd");
		method("UpdatePlayerId", "UPDATE student SET player_id = ? WHERE grno = ? AND school_id = ?", "PlayerId", "GRNo", "SchoolId");
		// The boolean flag goes out as the text True or False.
		method("GetNoticeFlag", "SELECT CASE WHEN notice_flag THEN 'True' ELSE 'False' END FROM student WHERE grno = ? AND school_id = ?", "GRNo", "SchoolId");
		method("GetHomeworkFlag", "SELECT CASE WHEN homework_flag THEN 'True' ELSE 'False' END FROM student WHERE grno = ? AND school_id = ?", "Gr_No", "School_Id");
		// Every field is bound as text, so H2 converts NoticeFlag to the boolean column.
		method("UpdateNoticeFlag", "UPDATE student SET notice_flag = ? WHERE grno = ? AND school_id = ?", "NoticeFlag", "GRNo", "SchoolId");
		method("UpdateHomeworkFlag", "UPDATE student SET homework_flag = ? WHERE grno = ? AND school_id = ?", "HomeworkFlag", "GRNo", "SchoolId");
		method("FetchSessionName", "SELECT name, id FROM session WHERE school_id = ? ORDER BY id DESC", "SchoolId");
		method("FetchStudentAttendance", "SELECT " + String.format(DAY, "att_date") + ", status, remark FROM attendance"
				+ " WHERE grno = ? AND school_id = ? AND session_id = ? ORDER BY att_date", "Grno", "schoolid", "sessionId");
		method("FetchStuBehaviour", "SELECT " + String.format(DAY, "b_date") + ", remark FROM behaviour"
				+ " WHERE grno = ? AND school_id = ? AND session_id = ? ORDER BY b_date", "Gr_No", "School_Id", "Session_Id");
		method("FetchExamNames", "SELECT name, id FROM exam WHERE school_id = ? AND session_id = ? ORDER BY id", "SCHOOLID", "SessionId");
		// A missing mark shows as AB, and SUM OVER () repeats the total of all the exam's marks on
		// each row, ignoring nulls: marks 40, null, 35 give rows 40, AB, 35, each with 75.
		method("FetchExamResult1", "SELECT subject, COALESCE(CAST(obtained AS VARCHAR), 'AB'), max_marks, pass_marks, SUM(obtained) OVER ()"
				+ " FROM mark m JOIN exam e ON e.id = m.exam_id WHERE exam_id = ? AND session_id = ? AND grno = ? AND school_id = ? ORDER BY m.id",
				"EXAM_HEAD_ID", "SessionId", "Grno", "SCHOOLID");
		method("FetchHomeworkInfo", "SELECT " + String.format(DAY, "hw_date") + ", subject, details FROM homework WHERE school_id = ? AND session_id = ?"
				+ " AND standard_id = ? AND division_id = ? AND " + String.format(DAY, "hw_date") + " = ? ORDER BY id",
				"SchoolId", "SessionId", "StandardId", "DivisionId", "Date");
		// Standard 0 stands for notices to all standards, so a student gets those plus their own
		// standard's.
		method("FetchNoticeboardInfoNew", "SELECT " + String.format(DAY, "notice_date") + ", title, detail FROM notice"
				+ " WHERE school_id = ? AND session_id = ? AND standard_id IN (0, ?) ORDER BY notice_date DESC, id", "SchoolId", "SessionId", "StandardId");
		// Form POSTs
		method("FetchAboutUs", "SELECT about_title, about_html FROM school ORDER BY id");
		method("FetchContactInfo", "SELECT id, name, address, phone, mobile, email, website FROM school ORDER BY id");
		// The LEFT JOIN keeps albums without images, for which LISTAGG yields null and COALESCE
		// gives an empty string; otherwise the file names are joined with ~ in image id order.
		// AlbumId 0 selects every album.
		method("FetchAlbumList", "SELECT a.id, a.name, " + String.format(DAY, "album_date") + ", COALESCE(LISTAGG(file, '~') WITHIN GROUP (ORDER BY i.id), '')"
				+ " FROM album a LEFT JOIN album_image i ON i.album_id = a.id WHERE ? IN (0, a.id) GROUP BY a.id, a.name, album_date ORDER BY a.id", "AlbumId");
		method("FetchStaffListMedium", "SELECT DISTINCT medium FROM staff ORDER BY medium");
		// A Stream of -1 matches any stream.
		method("FetchStaffList", "SELECT id, medium, stream, name, designation, detail, photo FROM staff"
				+ " WHERE medium = ? AND ? IN ('-1', stream) ORDER BY id", "Medium", "Stream");
		method("FetchSyllabusSubject", "SELECT id, name FROM subject WHERE school_id = ? AND session_id = ? AND standard_id = ? AND medium = ?"
				+ " AND stream = ? ORDER BY id", "SchoolId", "SessionId", "StandardId", "Medium", "Stream");
		method("FetchSyllabusChapter", "SELECT id, name, title FROM chapter WHERE subject_id = ? ORDER BY id", "SubjectId");
		method("FetchSyllabusTopic", "SELECT id, name FROM topic WHERE chapter_id = ? ORDER BY id", "ChapterID");
		// the app sends no TopicId: then every exercise
		method("FetchSyllabusExercise", "SELECT id, name FROM exercise WHERE topic_id = COALESCE(?, topic_id) ORDER BY id", "TopicId");
		method("FetchSyllabusContent", "SELECT id, html FROM content WHERE exercise_id = ?", "ExerciseID");
	}

	/**
	 * Packs the SQL at index 0 and the fields after it, so field m[i] binds to parameter i in
	 * rows.
	 */
	private static void method(String name, String sql, String... fields) {
		String[] m = new String[fields.length + 1];
		m[0] = sql;
		System.arraycopy(fields, 0, m, 1, fields.length);
		METHODS.put(name, m);
	}

	/**
	 * Loads school.sql from beside the class and binds only to loopback; port 0 picks a free port,
	 * which is why the port actually bound is returned.
	 */
	public static int start(int port) throws Exception {
		db = DriverManager.getConnection("jdbc:h2:mem:school");
		RunScript.execute(db, new InputStreamReader(SchoolService.class.getResourceAsStream("school.sql"), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", SchoolService::handle);
		server.start();
		return server.getAddress().getPort();
	}

	/**
	 * Closing the connection drops the in-memory database, unless another connection to it, such
	 * as a test's, is still open.
	 */
	public static void stop() throws Exception {
		server.stop(0);
		db.close();
	}

	/**
	 * The port is the first argument, or 8089 without one.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println("School service stand-in on 127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
	}

	/**
	 * Routes by path: SOAP posts to /service.asmx, form posts to /service.asmx/<method>, and
	 * anything else is served as an image.
	 */
	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String in = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> fields = new HashMap<String, String>();
		// The last path segment names the method for form posts (/service.asmx/FetchAboutUs gives
		// FetchAboutUs) and the file for images.
		String type = "text/xml; charset=utf-8", name = path.substring(path.lastIndexOf('/') + 1), answer;
		int status = 200;
		byte[] out;
		if (path.equals("/service.asmx")) {
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				// The Body may be in any namespace; its first element child is the call, and each
				// element under it becomes a field keyed by local name with its whole text
				// content.
				Element call = child(factory.newDocumentBuilder().parse(new InputSource(new StringReader(in)))
						.getElementsByTagNameNS("*", "Body").item(0));
				for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling())
					if (n instanceof Element)
						fields.put(n.getLocalName(), n.getTextContent());
				String action = exchange.getRequestHeaders().getFirst("SOAPAction");
				name = action != null && action.contains("/") ? action.replaceAll(".*/|\"", "") : call.getLocalName();
				answer = "<" + name + "Response xmlns=\"" + NS + "\"><" + name + "Result>" + rows(name, fields) + "</" + name + "Result></" + name + "Response>";
			} catch (Exception e) {
				// Any failure, from an unparsable body, a missing Body or call, an unknown method
				// or SQL, becomes a fault with status 500; a null message shows as null.
				status = 500;
				answer = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>";
			}
			out = String.format(SOAP, answer).getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith("/service.asmx/")) {
			// Pairs are split at their first =; pairs without one are skipped and a repeated key
			// keeps its last value.
			for (String pair : in.split("&"))
				if (pair.contains("="))
					fields.put(URLDecoder.decode(pair.substring(0, pair.indexOf('=')), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
			try {
				answer = XML + "<ArrayOfString xmlns=\"" + NS + "\">" + rows(name, fields) + "</ArrayOfString>";
			} catch (Exception e) {
				// Form callers get the bare error message as plain text instead of XML.
				status = 500;
				type = "text/plain; charset=utf-8";
				answer = String.valueOf(e.getMessage());
			}
			out = answer.getBytes(StandardCharsets.UTF_8);
		} else {
			// images: /admin/Images/Album//x.png, /admin/Images/Staff//x.png, /Homework/x.png
			InputStream image = name.isEmpty() ? null : SchoolService.class.getResourceAsStream("images/" + name);
			// Only the last segment is used, so /admin/Images/Album//x.png and /Homework/x.png
			// both read images/x.png, and a found file is always labelled image/png; a missing
			// file or an empty name gives 404.
			type = image == null ? "text/plain" : "image/png";
			status = image == null ? 404 : 200;
			out = image == null ? "Not found".getBytes() : image.readAllBytes();
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		// The body is fully built first so its exact length can be sent ahead.
		exchange.sendResponseHeaders(status, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	/**
	 * Returns the first element child; if there is none, the loop reaches null and throws
	 * NullPointerException, which handle turns into a fault.
	 */
	private static Element child(Node parent) {
		Node n = parent.getFirstChild();
		while (!(n instanceof Element))
			n = n.getNextSibling();
		return (Element) n;
	}

	// the method's rows as <string> elements, columns joined with <-#->
	private static String rows(String method, Map<String, String> fields) throws Exception {
		String[] m = METHODS.get(method);
		if (m == null)
			throw new IllegalArgumentException("Unknown method " + method);
		StringBuilder rows = new StringBuilder();
		try (PreparedStatement statement = db.prepareStatement(m[0])) {
			for (int i = 1; i < m.length; i++)
				statement.setString(i, fields.get(m[i]));
			// For an UPDATE, the answer is one string with the changed row count, such as 1 when
			// one student matched.
			if (!statement.execute())
				return "<string>" + statement.getUpdateCount() + "</string>";
			ResultSet result = statement.getResultSet();
			while (result.next()) {
				StringJoiner row = new StringJoiner("<-#->");
				// A NULL column is added as the text null; a row 1, A&B goes out as
				// <string>1<-#->A&amp;B</string>.
				for (int c = 1; c <= result.getMetaData().getColumnCount(); c++)
					row.add(result.getString(c));
				rows.append("<string>").append(escape(row.toString())).append("</string>");
			}
		}
		return rows.toString();
	}

	/**
	 * & is replaced first so the entities added after it are not escaped again.
	 */
	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
