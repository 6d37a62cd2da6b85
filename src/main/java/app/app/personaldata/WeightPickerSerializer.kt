package app.personaldata
