"""Stand-in for the app's book API server (NOT the real one), for local tests.

Serves book lists, search, condition lists (1 featured, 2 new, 3 hot),
device registration and the sample files in files/ (with Range support).
Run: python3 stubs/server/server.py PORT [--data FILE] [--no-range]   (PORT 0 = free port;
--no-range answers every file request whole, as servers without Range support do)
Prints "port N" on start, then one line per API request ("GET /path?query").
"""
import json, math, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
FILES = os.path.join(HERE, "files")
PAGE = 3
TYPES = {".pdf": "application/pdf", ".epub": "application/epub+zip", ".png": "image/png"}
BOOKS = []
TOKENS = []


def out(line):
    print(line, flush=True)


class Handler(BaseHTTPRequestHandler):
    def log_message(self, *args):
        pass

    def send_json(self, obj, code=200):
        body = json.dumps(obj).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def expand(self, book):
        base = "http://%s/" % self.headers.get("Host", "127.0.0.1")
        b = dict(book, image=base + book["image"])
        b["chapters"] = [dict(c, attachment=base + c["attachment"]) for c in book["chapters"]]
        return b

    def paged(self, matches, q):
        try:
            page = max(1, int(q.get("page", ["1"])[0] or 1))
        except ValueError:
            page = 1
        chunk = matches[(page - 1) * PAGE:page * PAGE]
        self.send_json({"status": "success", "data": [self.expand(b) for b in chunk],
                        "total_page": math.ceil(len(matches) / PAGE)})

    def do_GET(self):
        url = urlsplit(self.path)
        path, q = url.path, parse_qs(url.query)
        if path.startswith("/files/"):
            return self.send_file(path[7:])
        out("GET " + self.path)
        if path == "/books":
            kw = q.get("keyword", [""])[0].lower()
            self.paged([b for b in BOOKS if kw in b["title"].lower()
                        or kw in b["author"].lower()], q)
        elif path == "/books/condition":
            try:
                t = int(q.get("type", ["0"])[0])
            except ValueError:
                t = 0
            self.paged([b for b in BOOKS if t in b.get("conditions", [])], q)
        elif path == "/device/register":
            token = q.get("token", [""])[0]
            if not token:
                return self.send_json({"status": "error", "message": "missing token"})
            TOKENS.append(token)
            out("registered token " + token)
            self.send_json({"status": "success", "data": {"token": token}})
        else:
            self.send_json({"status": "error", "message": "not found"}, 404)

    def send_file(self, name):
        fp = os.path.join(FILES, name)
        if not name or ".." in name or "/" in name or not os.path.isfile(fp):
            return self.send_json({"status": "error", "message": "not found"}, 404)
        with open(fp, "rb") as f:
            data = f.read()
        total, code, rng = len(data), 200, self.headers.get("Range", "")
        if rng.startswith("bytes=") and "--no-range" not in sys.argv:
            try:
                s, _, e = rng[6:].split(",")[0].strip().partition("-")
                if s:
                    start, end = int(s), min(int(e) if e else total - 1, total - 1)
                else:  # suffix form bytes=-N
                    start, end = max(0, total - int(e)), total - 1
            except ValueError:
                start, end = 0, total - 1
            if start >= total or end < start:
                self.send_response(416)
                self.send_header("Content-Range", "bytes */%d" % total)
                self.send_header("Content-Length", "0")
                return self.end_headers()
            code, data = 206, data[start:end + 1]
        self.send_response(code)
        self.send_header("Content-Type", TYPES.get(os.path.splitext(name)[1], "application/octet-stream"))
        self.send_header("Content-Length", str(len(data)))
        self.send_header("Accept-Ranges", "bytes")
        if code == 206:
            self.send_header("Content-Range", "bytes %d-%d/%d" % (start, end, total))
        self.end_headers()
        self.wfile.write(data)


def main():
    args = sys.argv[1:]
    data = os.path.join(HERE, "books.json")
    if "--data" in args:
        data = args[args.index("--data") + 1]
    with open(data) as f:
        BOOKS.extend(json.load(f)["books"])
    srv = ThreadingHTTPServer(("127.0.0.1", int(args[0]) if args else 0), Handler)
    out("port %d" % srv.server_address[1])
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
