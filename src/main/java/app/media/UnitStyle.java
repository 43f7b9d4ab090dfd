package app.media;

/**
 * 保质期日/月/年单位选择按钮的三套视觉样式。
 */
public enum UnitStyle {

    /** 只切换文字颜色：选中白字，未选中为 unit_unselected 色 */
    PURPLE_GRADIENT,

    /** 分段背景着色：选中绿色底白字，未选中灰色底次要文字色 */
    GREEN_GRAY,

    /** 选中：主题色文字 + 药丸背景；未选中：无背景、次要文字色 */
    WHITE_PILL;

}
