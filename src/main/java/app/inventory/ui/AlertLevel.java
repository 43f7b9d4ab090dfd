package app.inventory.ui;

/** 告警等级 */
public enum AlertLevel { NORMAL, WARNING, DANGER }
