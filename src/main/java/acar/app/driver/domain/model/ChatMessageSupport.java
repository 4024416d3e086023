/*
 * Declares a model class with no fields or methods, so it carries no data.
 */
package acar.app.driver.domain.model;

public class ChatMessageSupport {
}
