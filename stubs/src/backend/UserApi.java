// Stand-in for the app's backend: login by phone and SMS code, the driver profile, and the
// registration wizard with its photos.
package backend;

import static backend.BackendStub.m;

import backend.BackendStub.ApiError;
import backend.BackendStub.Handler;
import backend.BackendStub.Raw;
import backend.BackendStub.Req;
import backend.State.City;
import backend.State.Driver;
import backend.State.Registration;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class UserApi {

    private static final String REG = "api/driver/registration#";
    private static final List<String> PHOTO_IDS = List.of("driver_license1", "driver_license2", "spts1", "spts2",
            "passport1", "passport2", "selfy", "avatar");

    private final BackendStub stub;
    private final State s;

    UserApi(BackendStub stub) {
        this.stub = stub;
        this.s = stub.state();
    }

    void register(Map<String, Handler> routes) {
        routes.put("api/user#getServerTime", r -> m("server_time", s.now()));
        routes.put("api/user#applicationInstalled", r -> {
            s.applicationInstalledPings++;
            return null;
        });
        routes.put("api/user/*#preregister", r -> {
            checkSign(r.pathParam, r, State.LOGIN_SECRET);
            if (!"D".equals(r.p("type"))) throw new ApiError(400, "Вход доступен только водителям");
            s.sms(r.pathParam, s.loginCodes);
            return null;
        });
        routes.put("api/user/*#retrySendSms", r -> {
            if (!s.loginCodes.containsKey(State.digits(r.pathParam))) throw new ApiError(400, "Сначала запросите код по СМС");
            s.sms(r.pathParam, s.loginCodes);
            return null;
        });
        routes.put("api/user/*#register", this::login);
        routes.put("api/driver#", r -> userJson(stub.driver(r)));
        routes.put("api/driver#saveRegistrationId", r -> {
            Driver d = stub.driver(r);
            d.registrationId = r.p("registration_id");
            d.appsflyerUid = r.p("appsflyer_device_uid");
            return null;
        });
        routes.put("api/driver#savePhoto", r -> {
            Driver d = stub.driver(r);
            int askId = r.i("ask_id");
            if (d.askPhoto == null || !d.askPhoto.get("ask_id").equals(askId)) throw new ApiError(404, "Запрос фото не найден");
            d.askPhotos.put(askId, photo(r));
            d.askPhoto = null;
            return null;
        });

        routes.put(REG + "getCities", r -> {
            List<City> sorted = new ArrayList<>(s.cities);
            sorted.sort(Comparator.comparingDouble(c -> State.meters(r.d("latitude"), r.d("longitude"), c.lat(), c.lon())));
            return m("cities", sorted.stream().map(c -> regCityJson(c, r.base)).toList(), "closest_city_id", sorted.get(0).id());
        });
        routes.put(REG + "savePhone", r -> {
            checkSign(r.p("phone"), r, State.REGISTRATION_SECRET);
            if (s.driverByPhone(r.p("phone")) != null) throw new ApiError(409, "Этот номер уже зарегистрирован, войдите в приложение");
            s.sms(r.p("phone"), s.registrationCodes);
            return null;
        });
        routes.put(REG + "confirmPhone", this::confirmPhone);
        routes.put(REG + "getData", r -> regJson(reg(r), r.base));
        routes.put(REG + "saveDriver", r -> {
            Registration g = reg(r);
            if (trim(r.p("name")).isEmpty() || trim(r.p("last_name")).isEmpty()) throw new ApiError(400, "Укажите имя и фамилию");
            g.name = trim(r.p("name"));
            g.lastName = trim(r.p("last_name"));
            g.middleName = trim(r.p("middle_name"));
            return null;
        });
        routes.put(REG + "saveEmail", r -> {
            Registration g = reg(r);
            if (!trim(r.p("email")).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Неверный адрес почты");
            g.email = trim(r.p("email"));
            g.emailConfirmed = false;
            g.emailCode = s.code4();
            System.out.println("[backend] e-mail to " + g.email + ": код " + g.emailCode);
            return null;
        });
        routes.put(REG + "confirmEmail", r -> {
            Registration g = reg(r);
            if (g.emailCode == null || !g.emailCode.equals(trim(r.p("code")))) throw new ApiError(400, "Неверный код из письма");
            g.emailConfirmed = true;
            return null;
        });
        routes.put(REG + "getAutoBrands", r -> {
            reg(r);
            List<Object> list = new ArrayList<>();
            s.brands.forEach((id, name) -> list.add(m("id", id, "name", name, "popular", s.popularBrands.contains(id))));
            return list;
        });
        routes.put(REG + "getAutoModels", r -> {
            reg(r);
            if (!s.brands.containsKey(r.i("brand_id"))) throw new ApiError(404, "Марка не найдена");
            return s.models.stream().filter(x -> x.brandId() == r.i("brand_id")).map(x -> modelJson(x.id())).toList();
        });
        routes.put(REG + "saveAuto", this::saveAuto);
        routes.put(REG + "uploadPhoto", r -> {
            Registration g = reg(r);
            if (!PHOTO_IDS.contains(r.p("photo_id"))) throw new ApiError(400, "Неизвестный тип фото");
            g.photos.put(r.p("photo_id"), photo(r));
            return null;
        });
        routes.put(REG + "downloadPhoto", r -> {
            byte[] photo = reg(r).photos.get(r.p("photo_id"));
            if (photo == null) throw new ApiError(404, "Фото не загружено");
            return new Raw(200, "image/jpeg", photo, null);
        });
        routes.put(REG + "completeRegistration", this::complete);
    }

    private static String trim(String v) {
        return v == null ? "" : v.trim();
    }

    private static byte[] photo(Req r) {
        byte[] photo = r.files.get("photo");
        if (photo == null || photo.length == 0) throw new ApiError(400, "Фото не получено");
        return photo;
    }

    /** The app's sign rule: md5hex(phone + timestamp + secret), with the timestamp near the server time. */
    private void checkSign(String phone, Req r, String secret) {
        if (State.digits(phone).length() < 10) throw new ApiError(400, "Неверный номер телефона");
        if (!BackendStub.md5Hex(phone + trim(r.p("timestamp")) + secret).equals(r.p("sign"))) {
            throw new ApiError(403, "Неверная подпись запроса");
        }
        if (Math.abs(s.now() - r.l("timestamp")) > State.SIGN_TIME_WINDOW) {
            throw new ApiError(400, "Время запроса устарело, повторите попытку");
        }
    }

    private Object login(Req r) {
        String phone = r.pathParam, expected = s.loginCodes.get(State.digits(phone));
        if (expected == null) throw new ApiError(400, "Сначала запросите код по СМС");
        if (trim(r.p("code")).isEmpty() || r.l("code") != Long.parseLong(expected)) throw new ApiError(400, "Неверный код из СМС");
        s.loginCodes.remove(State.digits(phone));
        boolean located = r.p("latitude") != null && r.p("longitude") != null;
        Driver d = s.driverByPhone(phone);
        if (d == null) {
            City city = s.cities.get(0);
            for (City c : s.cities) {
                if (located && State.meters(r.d("latitude"), r.d("longitude"), c.lat(), c.lon())
                        < State.meters(r.d("latitude"), r.d("longitude"), city.lat(), city.lon())) city = c;
            }
            d = s.createDriver(phone, city.id());
        }
        d.token = s.newToken();
        d.registrationId = r.p("registration_id");
        if (located) {
            d.lat = r.d("latitude");
            d.lon = r.d("longitude");
        }
        return userJson(d);
    }

    Map<String, Object> userJson(Driver d) {
        City c = s.city(d.cityId);
        long completed = s.orders.values().stream().filter(o -> o.driverId == d.id && o.finalized).count();
        return m("id", d.id, "name", d.name, "last_name", d.lastName, "login", d.phone, "email", d.email,
                "personal_photo", "", "funds", s.balance(d), "rating", d.rating, "company_name", "", "company_inn", "",
                "company_certificate", "", "feedback_count", completed, "dr_percent", d.percent,
                "city", m("id", c.id(), "name", c.name(), "active", true, "latitude", c.lat(), "longitude", c.lon(),
                        "time_zone", c.timeZone(), "country_id", 1, "region_id", c.regionId(), "bounds", c.bounds()),
                "auto", List.of(autoJson(d)),
                "taximeter", s.taximeters.stream().filter(t -> t.cityId() == c.id()).map(UserApi::taximeterJson).toList(),
                "last_auto", d.auto.id, "last_taximeter", s.taximeterFor(c.id(), d.auto.classAuto).id(), "token", d.token,
                "country_id", 1, "dr_active", true, "promo_code", d.promoCode, "active_email", !d.email.isEmpty());
    }

    static Map<String, Object> autoJson(Driver d) {
        State.Auto a = d.auto;
        return m("id", a.id, "name", a.name, "number", a.number, "body_type_id", 1, "color", a.color,
                "class_auto", a.classAuto, "seats", a.seats, "year", a.year, "certificate", "", "smoke", false,
                "condition", true, "pets_allowed", d.disabledDog > 0, "child_seat", d.childSeat > 0, "baggage", true);
    }

    static Map<String, Object> taximeterJson(State.Taximeter t) {
        return m("id", t.id(), "city_id", t.cityId(), "driver_id", 0, "name", t.name(), "landing_price", t.landing(),
                "included_min", t.includedMin(), "included_km", t.includedKm(), "price_add_km", t.addKm(),
                "price_add_km_outcity", t.addKmOutCity(), "price_add_min", t.addMin(),
                "price_add_runtime_min", t.addRuntimeMin(), "minimal_price", t.minimal(), "price_rent_hour", t.rentHour(),
                "included_km_rent", t.includedKmRent(), "class_auto", t.classAuto(), "type", 1,
                "client_included_min", t.includedMin(), "price_add_min_km", 0, "price_add_km_outcity_km", 0,
                "minimal_km", t.includedKm());
    }

    // ---- registration, kept per registration token

    private Registration reg(Req r) {
        Registration g = s.registrations.get(r.token);
        if (g == null) throw new ApiError(401, "Регистрация не найдена, начните заново");
        return g;
    }

    private static Map<String, Object> regCityJson(City c, String base) {
        return m("id", c.id(), "name", c.name(), "minimal_auto_year", c.minimalAutoYear(),
                "agreement_link", base + "docs/driver.php", "terms_link", base + "docs/driver.php?city_id=" + c.id());
    }

    private Map<String, Object> modelJson(int modelId) {
        State.Model model = s.model(modelId);
        return m("id", modelId, "name", model.name(), "popular", model.popular());
    }

    private Object confirmPhone(Req r) {
        String phone = trim(r.p("phone")), expected = s.registrationCodes.get(State.digits(phone));
        if (expected == null) throw new ApiError(400, "Сначала запросите код по СМС");
        if (!expected.equals(trim(r.p("code")))) throw new ApiError(400, "Неверный код из СМС");
        if (s.cities.stream().noneMatch(c -> c.id() == r.i("city_id"))) throw new ApiError(400, "Выберите город");
        s.registrationCodes.remove(State.digits(phone));
        Registration g = s.registrationByPhone(phone);
        if (g == null) {
            g = new Registration();
            g.phone = State.digits(phone);
            g.token = s.newToken();
            s.registrations.put(g.token, g);
        }
        g.cityId = r.i("city_id");
        return m("token", g.token);
    }

    private Object regJson(Registration g, String base) {
        boolean auto = g.modelId != 0;
        return m("phone", g.phone, "email", g.email, "city", regCityJson(s.city(g.cityId), base), "first_name", g.name,
                "last_name", g.lastName, "middle_name", g.middleName, "auto_name", g.autoName, "auto_number", g.autoNumber,
                "auto_color", g.autoColor, "auto_year", auto ? g.autoYear : null,
                "auto_brand", auto ? m("id", g.brandId, "name", s.brands.get(g.brandId), "popular",
                        s.popularBrands.contains(g.brandId)) : null,
                "auto_model", auto ? modelJson(g.modelId) : null, "photos_loaded", new ArrayList<>(g.photos.keySet()),
                "status", g.status, "message", g.message);
    }

    private Object saveAuto(Req r) {
        Registration g = reg(r);
        int brandId = r.i("auto_brand_id"), modelId = r.i("auto_model_id"), year = r.i("auto_year");
        City c = s.city(g.cityId);
        int thisYear = s.today(c).getYear();
        String number = trim(r.p("auto_number")).toUpperCase(), color = trim(r.p("auto_color"));
        if (!s.brands.containsKey(brandId)) throw new ApiError(400, "Выберите марку автомобиля");
        if (s.model(modelId) == null || s.model(modelId).brandId() != brandId) throw new ApiError(400, "Выберите модель автомобиля");
        if (year < c.minimalAutoYear() || year > thisYear) {
            throw new ApiError(400, "Год выпуска должен быть от " + c.minimalAutoYear() + " до " + thisYear);
        }
        if (number.length() < 6) throw new ApiError(400, "Укажите госномер");
        if (color.isEmpty()) throw new ApiError(400, "Укажите цвет автомобиля");
        g.brandId = brandId;
        g.modelId = modelId;
        g.autoYear = year;
        g.autoNumber = number;
        g.autoColor = color;
        g.autoName = trim(r.p("auto_name")).isEmpty() ? s.brands.get(brandId) + " " + s.model(modelId).name() : trim(r.p("auto_name"));
        return null;
    }

    /** Needs the names, the car and all eight photos; then the form goes to moderation (status 2). */
    private Object complete(Req r) {
        Registration g = reg(r);
        List<String> missing = new ArrayList<>();
        if (g.name.isEmpty()) missing.add("имя и фамилия");
        if (g.modelId == 0) missing.add("автомобиль");
        if (!g.photos.keySet().containsAll(PHOTO_IDS)) missing.add("фото документов");
        if (!missing.isEmpty()) throw new ApiError(400, "Не заполнено: " + String.join(", ", missing));
        g.status = 2;
        g.message = "Анкета на проверке";
        return m("text", "<p>Спасибо, " + g.name + "!</p><p>Анкета отправлена на проверку. Мы сообщим о результате "
                + "по СМС на номер +" + g.phone + ". После проверки войдите в приложение по этому номеру.</p>");
    }
}
