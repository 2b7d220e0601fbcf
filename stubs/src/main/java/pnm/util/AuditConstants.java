package pnm.util;

/**
 * Stand-in for the audit constants of the platform library that css.core.util.CssConstants
 * extends. The library can't be had here, and no member of it is used.
 */
public interface AuditConstants {
}
