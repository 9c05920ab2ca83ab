#!/usr/bin/env python3
"""Stand-in for the app's own REST backend (under /api/) and for the map directions web service
(GET /maps/api/directions/json). Python 3 standard library only; state lives in memory, seeded
from seed.json beside this file.

    python3 server.py [--port N] [--app-version V] [--app-flag F]

Binds 127.0.0.1 (port 0 picks a free port) and prints "listening on <port>" when ready.
forgot_password "mails" its code by printing "code for <email>: <code>".
"""
import argparse, hashlib, json, math, mimetypes, os, re, secrets, signal, sys, tempfile, threading, time
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from types import SimpleNamespace
from urllib.parse import parse_qs, unquote, urlsplit

LOCK = threading.Lock()
DB = {}  # filled by load()
BASE = ""  # http://127.0.0.1:<port>, set once bound
UPLOADS = tempfile.TemporaryDirectory(prefix="backend-uploads-")
ROAD_FACTOR, SPEED = 1.3, 50 / 3.6  # road metres per straight metre; metres per second


class ApiError(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code = code


def now():
    # whole seconds, as Laravel serializes database timestamps; the app reads 'SSS' and would take
    # six microsecond digits for milliseconds
    return datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.000000Z")


def public(rec):
    """A stored record without its private (underscore) keys."""
    return {k: v for k, v in rec.items() if not k.startswith("_")}


def fmt(n):
    return str(int(n)) if float(n).is_integer() else f"{n:.2f}"


def storage_url(name):
    return f"{BASE}/storage/{name}"


def need(body, key, cast=str, check=None, message=None):
    """body[key] cast and checked, else 422."""
    label = key.replace("_", " ")
    try:
        value = cast(body[key])
    except (KeyError, TypeError, ValueError):
        raise ApiError(422, f"The {label} field is required.")
    if isinstance(value, str):
        value = value.strip()
    if value == "":
        raise ApiError(422, f"The {label} field is required.")
    if check and not check(value):
        raise ApiError(422, message or f"The {label} field is invalid.")
    return value


def min_len(body, key, n):
    return need(body, key, check=lambda s: len(s) >= n, message=f"The {key.replace('_', ' ')} must be at least {n} characters.")


def gender_of(body):
    return need(body, "gender", check=lambda s: s in ("Male", "Female"), message="The gender must be Male or Female.")


def is_email(s):
    return re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", s) is not None


def to24(s):
    """The app sends "yyyy-MM-dd hh:mm:ss a" and parses "yyyy-MM-dd hh:mm:ss", so store 24-hour."""
    try:
        return datetime.strptime(s.strip(), "%Y-%m-%d %I:%M:%S %p").strftime("%Y-%m-%d %H:%M:%S")
    except ValueError:
        return s


def to_int(s, default):
    try:
        return int(s)
    except (TypeError, ValueError):
        return default


def by_id(items, key, message):
    item = next((i for i in items if i["id"] == key), None)
    if item is None:
        raise ApiError(422, message)
    return item


# ---- users

def set_password(u, password):
    u["_salt"] = secrets.token_hex(8)
    u["_pw"] = hashlib.sha256((u["_salt"] + password).encode()).hexdigest()


def check_password(u, password):
    return hashlib.sha256((u["_salt"] + password).encode()).hexdigest() == u["_pw"]


def add_user(name, email, mobile, gender, password, cnic="", availability="OFFLINE", wallet=0):
    uid, stamp = len(DB["users"]) + 1, now()
    u = {"id": uid, "name": name, "email": email, "mobile": mobile, "gender": gender, "state": 0,
         "address": "", "area_id": 0, "availability": availability, "current_loc": "", "average_rating": 0.0,
         "cnic_no": cnic, "cnic_picture": None, "current_lat": None, "current_lng": None, "dob": "", "image": "",
         "license_no": "", "license_picture": None, "otp": None, "platform": None, "ratings": [], "status": True,
         "referral_code": f"{name.split()[0][:4].upper()}{1000 + uid}", "created_at": stamp, "updated_at": stamp,
         "_wallet": wallet, "_device_token": ""}
    set_password(u, password)
    DB["users"].append(u)
    return u


def find_user(login):
    login = login.strip()
    return next((u for u in DB["users"] if u["mobile"] == login or u["email"].lower() == login.lower()), None)


def issue_token(u):
    token = secrets.token_hex(20)
    DB["tokens"][token] = u["id"]
    return {"token": token, "user": public(u)}


def driver_of(u):
    d = public(u)
    d.update(average_rating=round(u["average_rating"]), vehicle_id=0, vendor_id=0,
             profile_image=storage_url(u["image"]) if u["image"] else "")
    return d


def register(req):
    b = req.body
    first, last = min_len(b, "first_name", 4), min_len(b, "last_name", 4)
    email = need(b, "email", check=is_email, message="The email must be a valid email address.")
    mobile, gender, password = min_len(b, "mobile", 11), gender_of(b), min_len(b, "password", 8)
    referral = str(b.get("referral_code") or "").strip()
    referrer = next((u for u in DB["users"] if u["referral_code"].lower() == referral.lower()), None)
    if referral and (len(referral) < 3 or referrer is None):
        raise ApiError(422, "The referral code is invalid.")
    if find_user(email):
        raise ApiError(422, "The email has already been taken.")
    if find_user(mobile):
        raise ApiError(422, "The mobile has already been taken.")
    u = add_user(f"{first} {last}", email, mobile, gender, password, cnic=str(b.get("cnic") or ""))
    u["_device_token"] = str(b.get("device_token") or "")
    if referrer:
        referrer["_wallet"] += DB["pricing"]["referral_bonus"]
    return "Registered successfully", issue_token(u)


def login(req):
    u = find_user(need(req.body, "mobile_or_email"))
    if u is None or not check_password(u, str(req.body.get("password") or "")):
        raise ApiError(422, "Invalid credentials")
    u["_device_token"] = str(req.body.get("device_token") or "")
    return "Logged in successfully", issue_token(u)


def logout(req):
    DB["tokens"].pop(req.token, None)
    return "Logged out", None


def forgot_password(req):
    email = need(req.body, "email")
    if find_user(email) is None or not is_email(email):
        raise ApiError(422, "We can't find a user with that email address.")
    code = f"{secrets.randbelow(10000):04d}"
    DB["codes"][email.lower()] = {"code": code, "expires": time.time() + 600, "verified": False}
    print(f"code for {email}: {code}", flush=True)
    return "A verification code has been sent to your email", {"email": email}


def verification_code(req):
    email = need(req.body, "email").lower()
    entry = DB["codes"].get(email)
    if not entry or entry["expires"] < time.time() or str(req.body.get("code", "")).strip() != entry["code"]:
        raise ApiError(422, "Invalid code")
    entry["verified"] = True
    return "Code verified", {"email": email}


def password_change(req):
    email = need(req.body, "email").lower()
    entry = DB["codes"].get(email)
    if not entry or not entry["verified"] or entry["expires"] < time.time():
        raise ApiError(422, "Verify the code sent to your email first.")
    pwd = min_len(req.body, "new_pwd", 6)
    if pwd != str(req.body.get("confirm_pwd", "")).strip():
        raise ApiError(422, "The passwords do not match.")
    u = find_user(email)
    set_password(u, pwd)
    del DB["codes"][email]
    DB["tokens"] = {t: uid for t, uid in DB["tokens"].items() if uid != u["id"]}
    return "Password changed successfully", {"email": u["email"]}


def profile(req):
    return "Profile", public(req.user)


def update_profile(req):
    u = req.user
    u["name"] = " ".join(need(req.body, "name").split())
    u["gender"] = gender_of(req.body)
    u["updated_at"] = now()
    return "Profile updated", public(u)


def add_profile_image(req):
    filename, data = req.files.get("image", (None, b""))
    if not data:
        raise ApiError(422, "The image field is required.")
    ext = os.path.splitext(filename or "")[1].lower()
    ext = ext if re.fullmatch(r"\.[a-z0-9]{1,5}", ext) else ""
    name = f"profile-{req.user['id']}-{secrets.token_hex(4)}{ext}"
    with open(os.path.join(UPLOADS.name, name), "wb") as f:
        f.write(data)
    req.user["image"], req.user["updated_at"] = name, now()
    return "Profile image updated", {"image": storage_url(name)}


def app_version(req):
    return "App version", {"version": dict(DB["version"])}


# ---- bookings

def fare(vehicle, km, minutes, trip_type, location_id):
    """(with_ac, without_ac): base fare + per km + hours past the included ones, + picnic surcharge."""
    p = DB["pricing"]
    km_rate = vehicle["per_km"] * (0.75 if trip_type == "ONE_WAY" else 1)  # empty return leg at half rate
    extra_hours = max(0.0, minutes / 60 - float(vehicle["base_waiting_time"]))
    price = float(vehicle["base_fare"]) + km_rate * km + extra_hours * float(vehicle["waiting_time_penalty"])
    if location_id is not None:
        price += p["picnic_surcharge"]
    return round(price * p["ac_factor"]), round(price)


def trip_inputs(b):
    vehicle = by_id(DB["vehicles"], need(b, "vehicle_type_id", int), "The selected vehicle type is invalid.")
    trip_type = need(b, "trip_type", check=lambda s: s in ("ONE_WAY", "TWO_WAY"), message="The trip type is invalid.")
    location_id = b.get("location_id")
    if location_id is not None:
        by_id(DB["points"], need(b, "location_id", int), "The selected location is invalid.")
        location_id = int(location_id)
    return vehicle, trip_type, location_id


def fare_calculation(req):
    vehicle, trip_type, location_id = trip_inputs(req.body)
    km = need(req.body, "distance", float, lambda x: x >= 0)
    minutes = need(req.body, "total_time", float, lambda x: x >= 0)
    with_ac, without_ac = fare(vehicle, km, minutes, trip_type, location_id)
    return "Fare calculated", {"with_ac_price": str(with_ac), "without_ac_price": str(without_ac)}


def user_request(req):
    b = req.body
    vehicle, trip_type, location_id = trip_inputs(b)
    coord = lambda key: str(need(b, key, float))
    stamp = now()
    rid = len(DB["rides"]) + 1
    price = fmt(need(b, "estimated_price", float, lambda x: x >= 0))
    ride = {"id": rid, "booking_id": f"BK{100000 + rid}", "booking_date": stamp, "created_at": stamp,
            "updated_at": stamp, "user_id": req.user["id"], "status": "PENDING", "driver": None, "driver_id": 0,
            "vehicle_type_id": vehicle["id"], "vehicle_type": dict(vehicle), "trip_type": trip_type,
            "distance": str(need(b, "distance", float, lambda x: x >= 0)),
            "start_address": need(b, "start_address"), "start_latitude": coord("start_latitude"),
            "start_longitude": coord("start_longitude"), "end_address": need(b, "end_address"),
            "end_latitude": coord("end_latitude"), "end_longitude": coord("end_longitude"),
            "reached_time": to24(need(b, "reached_time")), "return_time": to24(str(b.get("return_time") or "")),
            "number_of_passenger": str(b.get("number_of_passenger") or vehicle["passenger_capacity"]),
            "estimated_price": price, "amount": price, "paid": 0, "canceled": 0, "payment_mode": "CASH",
            "penalty": "0", "finished_at": None, "start_at": None, "reason": None, "route_key": None,
            "travel_time": None, "track_accuracy": None, "track_distance": None, "track_latitude": None,
            "track_longitude": None, "_is_ac": str(b.get("is_ac", "0")) == "1", "_location_id": location_id}
    DB["rides"].append(ride)
    return "Request submitted successfully", public(ride)


def rides(req):
    uid = req.user["id"]
    mine = [public(r) for r in reversed(DB["rides"]) if uid in (r["user_id"], r["driver_id"])]
    pick = lambda *states: [r for r in mine if r["status"] in states]
    return "Rides", {"scheduled": pick("PENDING"), "active": pick("ACCEPTED", "STARTED"),
                     "previous": pick("COMPLETED", "CANCELED")}


def pending_rides(req):
    return "Pending rides", [public(r) for r in reversed(DB["rides"]) if r["status"] == "PENDING"]


def ride_of(rid, user, states, done):
    ride = next((r for r in DB["rides"] if r["id"] == int(rid)), None)
    if ride is None or (user and user["id"] not in (ride["user_id"], ride["driver_id"])):
        raise ApiError(404, "Ride not found")
    if ride["status"] not in states:
        raise ApiError(422, f"This ride is {ride['status'].lower()} and cannot be {done}.")
    ride["updated_at"] = now()
    return ride


def accept(req, rid):
    ride = ride_of(rid, None, ("PENDING",), "accepted")
    if ride["user_id"] == req.user["id"]:
        raise ApiError(422, "You cannot accept your own ride.")
    ride.update(status="ACCEPTED", driver=driver_of(req.user), driver_id=req.user["id"])
    return "Ride accepted", public(ride)


def cancel(req, rid):
    ride = ride_of(rid, req.user, ("PENDING", "ACCEPTED"), "canceled")
    if ride["status"] == "ACCEPTED" and ride["user_id"] == req.user["id"]:
        penalty = DB["pricing"]["cancel_penalty"]
        ride["penalty"] = fmt(penalty)
        req.user["_wallet"] -= penalty
    ride.update(status="CANCELED", canceled=1)
    return "Ride canceled", public(ride)


def complete(req, rid):
    ride = ride_of(rid, req.user, ("ACCEPTED", "STARTED"), "completed")
    km = need(req.body, "total_km", float, lambda x: x >= 0)
    minutes = need(req.body, "total_time", float, lambda x: x >= 0)
    with_ac, without_ac = fare(ride["vehicle_type"], km, minutes, ride["trip_type"], ride["_location_id"])
    amount = with_ac if ride["_is_ac"] else without_ac
    ride.update(status="COMPLETED", amount=fmt(amount), paid=1, travel_time=fmt(minutes), finished_at=now())
    DB["users"][ride["user_id"] - 1]["_wallet"] -= amount
    return "Ride completed", public(ride)


def drive_state(req):
    state = need(req.body, "state", check=lambda s: s in ("ONLINE", "OFFLINE"), message="The state is invalid.")
    req.user["availability"] = state
    return "Availability updated", {"state": state}


def balance(req):
    return "Wallet", {"updated_balance": fmt(req.user["_wallet"])}


def get_areas(req):
    return "Areas", DB["areas"]


def vehicle_types(req):
    return "Vehicle types", DB["vehicles"]


# ---- picnic points

def active_points(**match):
    return [p for p in DB["points"] if p["status"] == 1 and all(p[k] == v for k, v in match.items())]


def categories(req):
    return "Categories", [dict(c, category_locations=active_points(category_id=c["id"])) for c in DB["categories"]]


def paged(req, points, path):
    """One page of points in Laravel's paginator shape."""
    q = req.query
    search = q.get("search", "").strip().lower()
    if search:
        points = [p for p in points if search in p["name"].lower() or search in p["address"].lower()]
    page, limit = max(1, to_int(q.get("page"), 1)), to_int(q.get("limit"), 20)
    limit = limit if limit > 0 else 20
    total, start = len(points), (page - 1) * limit
    last = max(1, -(-total // limit))
    items = points[start:start + limit]
    url = f"{BASE}/api/{path}"
    link = lambda n: f"{url}?page={n}"
    return "Points", {"current_page": page, "data": items, "first_page_url": link(1),
                      "from": start + 1 if items else 0, "last_page": last, "last_page_url": link(last),
                      "next_page_url": link(page + 1) if page < last else "", "path": url, "per_page": str(limit),
                      "prev_page_url": link(page - 1) if page > 1 else None,
                      "to": start + len(items) if items else 0, "total": total}


def category_locations(req):
    cid = req.query.get("category_id", "").strip()
    if cid and not cid.isdigit():
        raise ApiError(422, "The category id is invalid.")
    return paged(req, active_points(category_id=int(cid)) if cid else active_points(), "category-locations")


def search_locations(req):
    return paged(req, active_points(), "category-locations-search")


def trending(req):
    return paged(req, active_points(trending=1), "trending")


# ---- pick and drop

def pick_locations(req):
    return "Pick locations", DB["pick_locations"]


def pick_request(req):
    b = req.body
    route = by_id(DB["pick_locations"], need(b, "pick_location_id", int), "The selected route is invalid.")
    vehicle_id = need(b, "pick_vehicle_id", int)
    link = next((v for v in route["pick_location_vehicle"] if v["pick_vehicle_id"] == vehicle_id), None)
    if link is None:
        raise ApiError(422, "The selected vehicle does not serve this route.")
    item = {"pick_location_id": route["id"], "pick_vehicle_id": vehicle_id, "pick_point": need(b, "pick_point"),
            "latitude": str(need(b, "latitude", float)), "longitude": str(need(b, "longitude", float)),
            "gender": need(b, "gender"), "office_start_time": route["pick_time"], "office_end_time": route["drop_time"],
            "estimated_price": link["amount"]}
    return "Request submitted successfully", store("pick_requests", req.user, item)


def pick_request_customize(req):
    b = req.body
    keys = ("pick_point", "drop_point", "gender", "office_start_time", "office_end_time", "days")
    item = {k: need(b, k) for k in keys}
    item.update({k: str(need(b, k, float)) for k in ("latitude", "longitude", "drop_latitude", "drop_longitude")})
    item["seats"] = str(need(b, "seats", int, lambda n: 1 <= n <= 7, "The seats must be between 1 and 7."))
    return "Route suggestion submitted successfully", store("pick_suggestions", req.user, item)


def store(table, user, item):
    stamp = now()
    item.update(id=len(DB[table]) + 1, user_id=user["id"], status="PENDING", created_at=stamp, updated_at=stamp)
    DB[table].append(item)
    return item


# ---- directions

def directions(q):
    """Google's directions shape; distance = great-circle metres times a road factor."""
    try:
        a, b = ([float(x) for x in q[k].split(",")] for k in ("origin", "destination"))
    except (KeyError, ValueError):
        return {"status": "INVALID_REQUEST", "routes": []}
    if len(a) != 2 or len(b) != 2:
        return {"status": "INVALID_REQUEST", "routes": []}
    if a == b or not any(a) or not any(b):
        return {"status": "ZERO_RESULTS", "routes": []}
    la1, lo1, la2, lo2 = map(math.radians, a + b)
    h = math.sin((la2 - la1) / 2) ** 2 + math.cos(la1) * math.cos(la2) * math.sin((lo2 - lo1) / 2) ** 2
    metres = round(2 * 6371000 * math.asin(math.sqrt(h)) * ROAD_FACTOR)
    secs = round(metres / SPEED)
    hours, mins = divmod(round(secs / 60), 60)
    return {"status": "OK", "routes": [{"legs": [{
        "distance": {"value": metres, "text": f"{metres / 1000:.1f} km"},
        "duration": {"value": secs, "text": f"{hours} hours {mins} mins" if hours else f"{mins} mins"}}]}]}


# ---- HTTP

ROUTES = [  # method, path under /api/, handler, needs a token
    ("GET", "app-version", app_version, False),
    ("POST", "register", register, False),
    ("POST", "login", login, False),
    ("POST", "forgot_password", forgot_password, False),
    ("POST", "verification_code", verification_code, False),
    ("POST", "password_change", password_change, False),
    ("POST", "logout", logout, True),
    ("GET", "profile", profile, True),
    ("PUT", "profile", update_profile, True),
    ("POST", "addProfileImage", add_profile_image, True),
    ("GET", "get_areas", get_areas, True),
    ("GET", "vehicle_types", vehicle_types, True),
    ("POST", "fare_calculation", fare_calculation, True),
    ("POST", "user_request", user_request, True),
    ("GET", "rides", rides, True),
    ("GET", "pending_rides", pending_rides, True),
    ("PUT", r"user_request/(\d+)/accept", accept, True),
    ("PUT", r"user_request/(\d+)/cancel", cancel, True),
    ("PUT", r"user_request/(\d+)/complete", complete, True),
    ("PUT", "drive_state", drive_state, True),
    ("GET", "customer_updated_balance", balance, True),
    ("GET", "categories", categories, True),
    ("GET", "category-locations", category_locations, True),
    ("GET", "category-locations-search", search_locations, True),
    ("GET", "trending", trending, True),
    ("GET", "pick-locations", pick_locations, True),
    ("POST", "pick-request", pick_request, True),
    ("POST", "pick-request-customize", pick_request_customize, True),
]


def multipart(raw, ctype):
    """{field: (filename, bytes)} from a multipart/form-data body."""
    m = re.search(r'boundary="?([^";]+)"?', ctype)
    if not m:
        raise ApiError(400, "Missing multipart boundary")
    parts = {}
    for chunk in raw.split(b"--" + m.group(1).encode())[1:]:
        if chunk.startswith(b"--"):
            break
        head, _, data = chunk.partition(b"\r\n\r\n")
        name = re.search(rb'\bname="([^"]*)"', head)
        filename = re.search(rb'\bfilename="([^"]*)"', head)
        if name:
            parts[name.group(1).decode()] = (filename and filename.group(1).decode(), data.removesuffix(b"\r\n"))
    return parts


def api(method, path, query, raw, headers):
    match = None
    for verb, pattern, handler, needs_token in ROUTES:
        match = re.fullmatch(pattern, path.removeprefix("/api/")) if path.startswith("/api/") else None
        if match and verb == method:
            break
    else:
        raise ApiError(404, "Not found")
    auth = headers.get("Authorization", "").strip()
    token = auth[7:].strip() if auth.lower().startswith("bearer ") else auth
    user = DB["users"][DB["tokens"][token] - 1] if token in DB["tokens"] else None
    if needs_token and user is None:
        raise ApiError(401, "Unauthenticated")
    req = SimpleNamespace(query=query, token=token, user=user, body={}, files={})
    ctype = headers.get("Content-Type", "")
    if ctype.startswith("multipart/form-data"):
        req.files = multipart(raw, ctype)
    elif raw.strip():
        try:
            req.body = json.loads(raw)
        except ValueError:
            raise ApiError(400, "The body is not valid JSON.")
        if not isinstance(req.body, dict):
            raise ApiError(400, "The body must be a JSON object.")
    message, result = handler(req, *match.groups())
    return {"status": True, "message": message, "result": result}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        query = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if url.path.startswith("/storage/"):
            return self.send_file(os.path.basename(unquote(url.path)))
        if url.path == "/maps/api/directions/json":
            return self.reply(200, directions(query))
        try:
            with LOCK:
                code, body = 200, api(self.command, url.path, query, raw, self.headers)
        except ApiError as e:
            code, body = e.code, {"status": False, "message": str(e), "result": None}
        except Exception as e:  # a bug here should still answer, as a server would
            code, body = 500, {"status": False, "message": f"Server error: {e!r}", "result": None}
        self.reply(code, body)

    do_POST = do_PUT = do_DELETE = do_GET

    def reply(self, code, body, data=None, ctype="application/json"):
        data = json.dumps(body).encode() if data is None else data
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def send_file(self, name):
        path = os.path.join(UPLOADS.name, name)
        if not name or not os.path.isfile(path):
            return self.reply(404, {"status": False, "message": "File not found", "result": None})
        with open(path, "rb") as f:
            self.reply(200, None, f.read(), mimetypes.guess_type(name)[0] or "application/octet-stream")

    def log_request(self, code="-", size="-"):
        print(f"{self.command} {self.path} {code}", flush=True)

    def log_message(self, format, *args):
        print(format % args, flush=True)


def load(args):
    """Builds the in-memory tables from seed.json."""
    with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json")) as f:
        seed = json.load(f)
    stamp = now()
    times = {"created_at": stamp, "updated_at": stamp}
    DB.update(users=[], tokens={}, codes={}, rides=[], pick_requests=[], pick_suggestions=[], pricing=seed["pricing"],
              version=dict(seed["app_version"]))
    if args.app_version is not None:
        DB["version"]["version_number"] = str(args.app_version)
    if args.app_flag is not None:
        DB["version"]["flag"] = args.app_flag
    for u in seed["users"]:
        add_user(u["name"], u["email"], u["mobile"], u["gender"], u["password"],
                 availability=u.get("availability", "OFFLINE"), wallet=u.get("wallet", 0))
    DB["areas"] = [dict(times, id=i, location=a[0], locality=a[1], city=a[2], province_name=a[3],
                        latitude=str(a[4]), longitude=str(a[5])) for i, a in enumerate(seed["areas"], 1)]
    DB["vehicles"] = [dict(v, id=i, status=True, reason=None, **times) for i, v in enumerate(seed["vehicles"], 1)]
    DB["categories"], DB["points"] = [], []
    for cid, c in enumerate(seed["categories"], 1):
        DB["categories"].append(dict(times, id=cid, name=c["name"], status="1"))
        for name, address, lat, lng, trend in c["points"]:
            pid = len(DB["points"]) + 1
            DB["points"].append(dict(times, id=pid, category_id=cid, name=name, address=address, status=1,
                                     description=f"{c['name']}: {name}, {address}.", latitude=str(lat),
                                     longitude=str(lng), image=storage_url(f"point-{pid}.jpg"), trending=trend))
    pick_vehicles = [dict(v, id=i, status=1, image=storage_url(f"pick-vehicle-{i}.jpg"), **times)
                     for i, v in enumerate(seed["pick_vehicles"], 1)]
    DB["pick_locations"], link_id = [], 0
    for rid, r in enumerate(seed["pick_locations"], 1):
        links = []
        for vid, amount in r.pop("vehicles"):
            link_id += 1
            links.append(dict(times, id=link_id, pick_location_id=rid, pick_vehicle_id=vid, amount=amount,
                              pick_vehicle=pick_vehicles[vid - 1]))
        DB["pick_locations"].append(dict(r, id=rid, status=1, pick_location_vehicle=links, **times))


def main():
    global BASE
    parser = argparse.ArgumentParser(description="Stand-in backend and directions service")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--app-version", type=int, help="version_number served by app-version (seed: 17)")
    parser.add_argument("--app-flag", type=int, help="flag served by app-version; 1 forces the update")
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    port = server.server_address[1]
    BASE = f"http://127.0.0.1:{port}"
    load(args)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))  # so the uploads dir is removed
    print(f"listening on {port}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
