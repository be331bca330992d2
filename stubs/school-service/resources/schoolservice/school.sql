-- Data of the school web service stand-in (schoolservice.SchoolService), for tests and the start: a little
-- school, Greenfield Academy, loaded into an in-memory H2 database. It stands in for the school's own database.
CREATE TABLE school(id INT PRIMARY KEY, name VARCHAR(100), db_name VARCHAR(50), db_password VARCHAR(50), address VARCHAR(200),
	phone VARCHAR(30), mobile VARCHAR(30), email VARCHAR(100), website VARCHAR(100), about_title VARCHAR(100), about_html VARCHAR(2000));
INSERT INTO school VALUES(1, 'Greenfield Academy', 'greenfield_db', 'greenfield_pw', '12 Park Road, Green Valley, Ahmedabad 380015',
	'079 2654 1234', '98250 12345', 'info@greenfield.example', 'www.greenfield.example', 'About Greenfield Academy',
	'<h2>Greenfield Academy</h2><p>Founded in 1998, Greenfield Academy teaches 600 pupils from Std 1 to Std 10 in English and Gujarati medium.</p><p>We care for every child''s mind, body and heart: <b>learning, sport and the arts</b> in a green campus.</p>');
CREATE TABLE session(id INT PRIMARY KEY, school_id INT, name VARCHAR(20));
INSERT INTO session VALUES(1, 1, '2023-2024'), (2, 1, '2024-2025');
CREATE TABLE student(grno INT, school_id INT, password VARCHAR(50), first_name VARCHAR(50), last_name VARCHAR(50), middle_name VARCHAR(50),
	std VARCHAR(10), medium VARCHAR(20), division VARCHAR(5), roll_no INT, standard_id INT, division_id INT, stream VARCHAR(20), session_id INT,
	player_id VARCHAR(100), notice_flag BOOLEAN, homework_flag BOOLEAN, PRIMARY KEY(grno, school_id));
INSERT INTO student VALUES(101, 1, 'green101', 'Aarav', 'Patel', 'Mehul', '5', 'English', 'A', 12, 5, 1, 'General', 2, '', TRUE, TRUE),
	(102, 1, 'green102', 'Diya', 'Shah', 'Kiran', '8', 'Gujarati', 'B', 7, 8, 4, 'General', 2, '', FALSE, TRUE);
CREATE TABLE attendance(grno INT, school_id INT, session_id INT, att_date DATE, status VARCHAR(10), remark VARCHAR(100));
-- remark '': that row ends after its status (two columns)
INSERT INTO attendance VALUES(101, 1, 2, '2024-07-01', 'Present', 'On time'), (101, 1, 2, '2024-07-02', 'Absent', 'Sick leave'),
	(101, 1, 2, '2024-07-03', 'Present', 'Late by ten minutes'), (101, 1, 1, '2024-03-11', 'Present', 'On time'),
	(101, 1, 1, '2024-03-12', 'Absent', 'Family function'), (101, 1, 1, '2024-03-13', 'Present', ''), (102, 1, 2, '2024-07-01', 'Present', 'On time');
CREATE TABLE exam(id INT PRIMARY KEY, school_id INT, session_id INT, name VARCHAR(50));
INSERT INTO exam VALUES(1, 1, 2, 'Unit Test 1'), (2, 1, 2, 'Mid Term'), (3, 1, 1, 'Annual Exam');
-- obtained NULL: absent (AB)
CREATE TABLE mark(id INT AUTO_INCREMENT PRIMARY KEY, exam_id INT, grno INT, subject VARCHAR(50), obtained INT, max_marks INT, pass_marks INT);
INSERT INTO mark(exam_id, grno, subject, obtained, max_marks, pass_marks) VALUES(1, 101, 'Maths', 18, 25, 9), (1, 101, 'English', 21, 25, 9),
	(1, 101, 'Science', NULL, 25, 9), (1, 101, 'Gujarati', 15, 25, 9), (2, 101, 'Maths', 41, 50, 18), (2, 101, 'English', 38, 50, 18),
	(2, 101, 'Science', 44, 50, 18), (3, 101, 'Maths', 78, 100, 35), (3, 101, 'English', 81, 100, 35), (1, 102, 'Maths', 20, 25, 9),
	(1, 102, 'Gujarati', 23, 25, 9);
CREATE TABLE notice(id INT PRIMARY KEY, school_id INT, session_id INT, standard_id INT, notice_date DATE, title VARCHAR(100), detail VARCHAR(500));
-- standard_id 0: for every standard
INSERT INTO notice VALUES(1, 1, 2, 0, '2024-07-10', 'Sports Day', 'Sports Day is on 20 July. Come in the house T-shirt.'),
	(2, 1, 2, 5, '2024-07-12', 'Parent Meeting', 'Meeting for Std 5 parents on Saturday at 10 am.'),
	(3, 1, 2, 8, '2024-07-12', 'Science Fair', 'Std 8 projects are due on 25 July.');
CREATE TABLE homework(id INT PRIMARY KEY, school_id INT, session_id INT, standard_id INT, division_id INT, hw_date DATE, subject VARCHAR(50), details VARCHAR(500));
INSERT INTO homework VALUES(1, 1, 2, 5, 1, '2024-07-15', 'Maths', 'Exercise 3.1 questions 1 to 10'),
	(2, 1, 2, 5, 1, '2024-07-15', 'English', 'Write a paragraph on My School'), (3, 1, 2, 5, 1, '2024-07-16', 'Science', 'hw_science.png'),
	(4, 1, 2, 8, 4, '2024-07-15', 'Gujarati', 'Learn poem 4'), (5, 1, 2, 5, 1, CURRENT_DATE, 'Maths', 'Revise the class work of today');
CREATE TABLE behaviour(id INT PRIMARY KEY, grno INT, school_id INT, session_id INT, b_date DATE, remark VARCHAR(200));
INSERT INTO behaviour VALUES(1, 101, 1, 2, '2024-07-05', 'Helps classmates in group work'), (2, 101, 1, 2, '2024-07-11', 'Homework not complete'),
	(3, 101, 1, 1, '2024-02-02', 'Neat handwriting'), (4, 102, 1, 2, '2024-07-08', 'Very attentive in class');
CREATE TABLE subject(id INT PRIMARY KEY, school_id INT, session_id INT, standard_id INT, medium VARCHAR(20), stream VARCHAR(20), name VARCHAR(50));
INSERT INTO subject VALUES(1, 1, 2, 5, 'English', 'General', 'Maths'), (2, 1, 2, 5, 'English', 'General', 'Science'),
	(3, 1, 2, 8, 'Gujarati', 'General', 'Gujarati');
CREATE TABLE chapter(id INT PRIMARY KEY, subject_id INT, name VARCHAR(50), title VARCHAR(100));
INSERT INTO chapter VALUES(1, 1, 'Chapter 1', 'Fractions'), (2, 1, 'Chapter 2', 'Decimals'), (3, 2, 'Chapter 1', 'Plants'), (4, 3, 'Chapter 1', 'Poems');
CREATE TABLE topic(id INT PRIMARY KEY, chapter_id INT, name VARCHAR(100));
INSERT INTO topic VALUES(1, 1, 'Adding fractions'), (2, 1, 'Comparing fractions'), (3, 2, 'Decimal places'), (4, 3, 'Parts of a plant'), (5, 4, 'Poem 4');
CREATE TABLE exercise(id INT PRIMARY KEY, topic_id INT, name VARCHAR(100));
INSERT INTO exercise VALUES(1, 1, 'Exercise 1A'), (2, 1, 'Exercise 1B'), (3, 2, 'Exercise 2A'), (4, 4, 'Exercise 4A');
CREATE TABLE content(id INT PRIMARY KEY, exercise_id INT, html VARCHAR(2000));
INSERT INTO content VALUES(1, 1, '<h3>Adding fractions</h3><p>Add fractions with the same denominator: 1/5 + 2/5 = 3/5.</p><ol><li>2/7 + 3/7</li><li>1/9 + 4/9</li></ol>'),
	(2, 2, '<h3>Adding fractions</h3><p>Make the denominators equal first: 1/2 + 1/4 = 2/4 + 1/4 = 3/4.</p>'),
	(3, 3, '<h3>Comparing fractions</h3><p>Which is bigger, 3/4 or 2/3? Write both with denominator 12.</p>'),
	(4, 4, '<h3>Parts of a plant</h3><p>Name the root, stem, leaf, flower and fruit in the picture and say what each part does.</p>');
CREATE TABLE album(id INT PRIMARY KEY, name VARCHAR(100), album_date DATE);
INSERT INTO album VALUES(1, 'Sports Day', '2024-01-12'), (2, 'Annual Function', '2024-02-20');
CREATE TABLE album_image(id INT PRIMARY KEY, album_id INT, file VARCHAR(100));
INSERT INTO album_image VALUES(1, 1, 'album_sports_1.png'), (2, 1, 'album_sports_2.png'), (3, 1, 'album_sports_3.png'),
	(4, 2, 'album_annual_1.png'), (5, 2, 'album_annual_2.png');
CREATE TABLE staff(id INT PRIMARY KEY, medium VARCHAR(30), stream VARCHAR(20), name VARCHAR(100), designation VARCHAR(50), detail VARCHAR(200),
	photo VARCHAR(100), email VARCHAR(100));
INSERT INTO staff VALUES(1, 'English Medium', 'General', 'Meera Joshi', 'Principal', 'MA BEd with 20 years of teaching', 'staff_meera.png', 'meera@greenfield.example'),
	(2, 'English Medium', 'General', 'Rahul Mehta', 'Maths Teacher', 'MSc Maths', 'staff_rahul.png', 'rahul@greenfield.example'),
	(3, 'Gujarati Medium', 'General', 'Nisha Desai', 'Vice Principal', 'MA Gujarati', 'staff_nisha.png', 'nisha@greenfield.example'),
	(4, 'Gujarati Medium', 'General', 'Kunal Trivedi', 'Science Teacher', 'BSc BEd', 'staff_kunal.png', 'kunal@greenfield.example');
