/*
 * Holds a project's counts per category as public String fields: one plain value and one "_new"
 * value for each of fourteen categories. Gson can fill it through the no-arg constructor, matching
 * fields by name under its default naming. Callers can also fill it through the 28-argument
 * constructor or the setters. Getters return the stored text unchanged. Nothing here checks that a
 * value is numeric, and a category the source leaves out stays null. It is Serializable and is not
 * a DtoParent, so it appears only as the payload held by DtoProjectCount.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

public class DtoProjectCountData implements Serializable {
    public String ded, spec, doc, task, resource, photo, ahsp, rab, member, schedule, event, transaction, problem, activity;

    /**
     * Each "_new" field pairs with the plain field of the same stem, such as task_new beside task.
     * The two are stored and returned independently, and nothing here ties one value to the other.
     */
    public String ded_new, spec_new, doc_new, task_new, resource_new, photo_new, ahsp_new, rab_new, member_new,
            schedule_new, event_new, transaction_new, problem_new, activity_new;

    /**
     * The setters run alphabetically rather than in field order. Each overwrites one field with no
     * conversion or check, so passing null clears that count.
     */
    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivity_new(String activity_new) {
        this.activity_new = activity_new;
    }

    public void setAhsp(String ahsp) {
        this.ahsp = ahsp;
    }

    public void setAhsp_new(String ahsp_new) {
        this.ahsp_new = ahsp_new;
    }

    public void setDed(String ded) {
        this.ded = ded;
    }

    public void setDed_new(String ded_new) {
        this.ded_new = ded_new;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public void setDoc_new(String doc_new) {
        this.doc_new = doc_new;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEvent_new(String event_new) {
        this.event_new = event_new;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setMember_new(String member_new) {
        this.member_new = member_new;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhoto_new(String photo_new) {
        this.photo_new = photo_new;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setProblem_new(String problem_new) {
        this.problem_new = problem_new;
    }

    public void setRab(String rab) {
        this.rab = rab;
    }

    public void setRab_new(String rab_new) {
        this.rab_new = rab_new;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setResource_new(String resource_new) {
        this.resource_new = resource_new;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setSchedule_new(String schedule_new) {
        this.schedule_new = schedule_new;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpec_new(String spec_new) {
        this.spec_new = spec_new;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setTask_new(String task_new) {
        this.task_new = task_new;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public void setTransaction_new(String transaction_new) {
        this.transaction_new = transaction_new;
    }

    /**
     * All 28 parameters are Strings taken by position in field-declaration order, the fourteen
     * plain values first and the fourteen "_new" values after. The compiler cannot catch two
     * swapped arguments, so passing spec where ded belongs stores each count under the wrong
     * category.
     */
    public DtoProjectCountData(String ded, String spec, String doc, String task, String resource, String photo,
                               String ahsp, String rab, String member, String schedule, String event,
                               String transaction, String problem, String activity,
                               String ded_new, String spec_new, String doc_new, String task_new, String resource_new, String photo_new,
                               String ahsp_new, String rab_new, String member_new, String schedule_new, String event_new,
                               String transaction_new, String problem_new, String activity_new) {
        this.ded = ded;
        this.spec = spec;
        this.doc = doc;
        this.task = task;
        this.resource = resource;
        this.photo = photo;
        this.ahsp = ahsp;
        this.rab = rab;
        this.member = member;
        this.schedule = schedule;
        this.event = event;
        this.transaction = transaction;
        this.problem = problem;
        this.activity = activity;

        // The second block mirrors the first, category for category, so adding a category means
        // adding it to both the field lists and both halves of the parameter list in the same
        // position.
        this.ded_new = ded_new;
        this.spec_new = spec_new;
        this.doc_new = doc_new;
        this.task_new = task_new;
        this.resource_new = resource_new;
        this.photo_new = photo_new;
        this.ahsp_new = ahsp_new;
        this.rab_new = rab_new;
        this.member_new = member_new;
        this.schedule_new = schedule_new;
        this.event_new = event_new;
        this.transaction_new = transaction_new;
        this.problem_new = problem_new;
        this.activity_new = activity_new;
    }

    /**
     * Getters return the stored String as is, which is null for any category the source did not
     * send.
     */
    public String getDed() {
        return ded;
    }

    public String getSpec() {
        return spec;
    }

    public String getDoc() {
        return doc;
    }

    public String getTask() {
        return task;
    }

    public String getResource() {
        return resource;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAhsp() {
        return ahsp;
    }

    public String getRab() {
        return rab;
    }

    public String getMember() {
        return member;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getEvent() {
        return event;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getProblem() {
        return problem;
    }

    public String getActivity() {
        return activity;
    }

    public String getDed_new() {
        return ded_new;
    }

    public String getSpec_new() {
        return spec_new;
    }

    public String getDoc_new() {
        return doc_new;
    }

    public String getTask_new() {
        return task_new;
    }

    public String getResource_new() {
        return resource_new;
    }

    public String getPhoto_new() {
        return photo_new;
    }

    public String getAhsp_new() {
        return ahsp_new;
    }

    public String getRab_new() {
        return rab_new;
    }

    public String getMember_new() {
        return member_new;
    }

    public String getSchedule_new() {
        return schedule_new;
    }

    public String getEvent_new() {
        return event_new;
    }

    public String getTransaction_new() {
        return transaction_new;
    }

    public String getProblem_new() {
        return problem_new;
    }

    public String getActivity_new() {
        return activity_new;
    }

    /**
     * Gson can create the object through this constructor before assigning fields, so every count
     * stays null until a matching key sets it.
     */
    public DtoProjectCountData() {
    }
}
