package com.obtavel.OmInternationalSchool;

/** An exam of the exam-name spinner: its id and name, as a session item holds them. */
public class ExamNameItem extends SessionItem {
}
