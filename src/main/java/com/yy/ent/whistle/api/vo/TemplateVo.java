/*
 * Bundles a template id, title, icon and ActionVo; the shorter constructors forward to the
 * four-argument one and pass null for whatever they omit.
 */
package com.yy.ent.whistle.api.vo;

public class TemplateVo {
    private String templateId;
    private String title;
    private String icon;
    private ActionVo action;

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public TemplateVo(){

    }

    public TemplateVo(String templateId, String title){
        this(templateId, title, null, null);
    }

    /**
     * Example: new TemplateVo("t1", "Hot", "i.png") leaves action null, the same as calling the
     * full constructor with null as its last argument.
     */
    public TemplateVo(String templateId, String title, String icon){
        this(templateId, title, icon, null);
    }

    public TemplateVo(String templateId, String title, String icon, ActionVo action) {
        this.templateId = templateId;
        this.title = title;
        this.icon = icon;
        this.action = action;
    }

    public ActionVo getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(ActionVo action) {
        this.action = action;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
