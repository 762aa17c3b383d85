#!/usr/bin/env bash
# Brings up the database servers that the tests and the example use: installs Debian's postgresql
# and mariadb-server where they are missing, starts both on localhost, creates the login fenmero
# (password fenmero) and the databases, and loads the stand-ins: oracle-dictionary.sql (Oracle on
# PostgreSQL) and sqlserver-catalog.sql (SQL Server on MariaDB). A second run changes nothing.
#   PostgreSQL: fenmero, fenmero_empty (no tables), fenmero_oracle, fenmero_oracle11 (before 12c)
#   MariaDB:    fenmero_mssql
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
sudo=""
[ "$(id -u)" = 0 ] || sudo=sudo

missing=()
command -v pg_ctlcluster >/dev/null || missing+=(postgresql)
command -v mariadbd >/dev/null || missing+=(mariadb-server)
if [ ${#missing[@]} -gt 0 ]; then
  $sudo apt-get update -qq
  $sudo env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}" >/dev/null
fi

pg_isready -q -h localhost || $sudo service postgresql start >/dev/null
$sudo mariadb-admin ping >/dev/null 2>&1 || $sudo service mariadb start >/dev/null
for _ in $(seq 30); do
  pg_isready -q -h localhost && $sudo mariadb-admin ping >/dev/null 2>&1 && break
  sleep 1
done

pg_admin() { $sudo runuser -u postgres -- psql -X -q -v ON_ERROR_STOP=1 "$@"; }
pg_admin -c "DO \$\$ BEGIN
  IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'fenmero') THEN CREATE ROLE fenmero LOGIN PASSWORD 'fenmero'; END IF;
END \$\$;"
for db in fenmero fenmero_empty fenmero_oracle fenmero_oracle11; do
  [ "$(pg_admin -At -c "SELECT count(*) FROM pg_database WHERE datname = '$db'")" = 1 ] \
    || pg_admin -c "CREATE DATABASE $db OWNER fenmero"
done
export PGPASSWORD=fenmero PGOPTIONS="-c client_min_messages=warning"
psql -X -q -v ON_ERROR_STOP=1 -h localhost -U fenmero -d fenmero_oracle -f "$here/oracle-dictionary.sql"
psql -X -q -v ON_ERROR_STOP=1 -h localhost -U fenmero -d fenmero_oracle11 -v pre12c=1 -f "$here/oracle-dictionary.sql"

$sudo mariadb -e "CREATE DATABASE IF NOT EXISTS fenmero_mssql;
  CREATE USER IF NOT EXISTS 'fenmero'@'localhost' IDENTIFIED BY 'fenmero';
  CREATE USER IF NOT EXISTS 'fenmero'@'127.0.0.1' IDENTIFIED BY 'fenmero';
  GRANT ALL ON fenmero_mssql.* TO 'fenmero'@'localhost', 'fenmero'@'127.0.0.1';"
$sudo mariadb fenmero_mssql < "$here/sqlserver-catalog.sql"
for view in tables columns foreign_keys foreign_key_columns; do
  $sudo mariadb -e "GRANT SELECT ON sys.$view TO 'fenmero'@'localhost', 'fenmero'@'127.0.0.1'"
done
