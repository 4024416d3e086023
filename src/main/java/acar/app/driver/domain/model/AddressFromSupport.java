package acar.app.driver.domain.model;

/**
 * Адрес от оператора поддержки
 */
public class AddressFromSupport {
}
