package app.selection;

/**
 * 选择模式
 */
public enum SelectionMode {
    /** 单选 */
    Single,
    /** 多选 */
    Multiple,
}
